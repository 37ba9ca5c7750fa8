/*
 * Builds the archive service, returning a new ArchiveBusinessService for the given context and
 * debug flag.
 */
package com.dranolix.mobile.app.service.archive.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.archive.ArchiveService;

public class ArchiveServiceFactory {
    public static ArchiveService create(MainContext mainContext, boolean isDebugMode) {
        return new ArchiveBusinessService(mainContext, isDebugMode);
    }
}
