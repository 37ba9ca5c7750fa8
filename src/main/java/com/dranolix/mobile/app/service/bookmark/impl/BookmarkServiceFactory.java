/*
 * Creates a new BookmarkBusinessService on each call. That constructor is protected, so callers
 * outside this package build one here.
 */
package com.dranolix.mobile.app.service.bookmark.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;

public class BookmarkServiceFactory {

    public static BookmarkService create(MainContext mainContext, boolean isDebugMode) {
        return new BookmarkBusinessService(mainContext, isDebugMode);
    }
}
