/*
 * Lists the three CAD source choices: fake, SDKW and WS CAD.
 */
package com.dranolix.mobile.app.service.cad;

public enum  CadSourceModeEnum {
    FAKE, SDKW, WS_CAD
}
