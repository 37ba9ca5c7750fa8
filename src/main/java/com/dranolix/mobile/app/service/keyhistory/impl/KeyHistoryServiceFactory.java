/*
 * Creates the key history service: each call returns a new KeyHistoryBusinessService built with
 * the given context and debug flag.
 */
package com.dranolix.mobile.app.service.keyhistory.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;

public class KeyHistoryServiceFactory {

    public static KeyHistoryService create(MainContext context, boolean debugMode) {

        return new KeyHistoryBusinessService(context, debugMode);
    }
}
