/*
 * Enumerates three data source choices as plain constants with no state.
 */
package com.dranolix.mobile.app.service.data;

public enum DataSourceModeEnum {
    FAKE,
    SDKW,
    WS_DATA
}
