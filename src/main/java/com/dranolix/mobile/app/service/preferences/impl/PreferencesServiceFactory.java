/*
 * Builds the preferences service, always as the real-data business implementation, passing context
 * and debug flag through.
 */
package com.dranolix.mobile.app.service.preferences.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.preferences.PreferencesService;

public class PreferencesServiceFactory {

  public static PreferencesService create(MainContext mainContext, boolean debugMode) {
    return new PreferencesBusinessService(mainContext, debugMode);
  }
}
