/*
 * Lists the three CAM source choices: fake, SDKW and WS CAM.
 */
package com.dranolix.mobile.app.service.cam;

public enum  CamSourceModeEnum {
    FAKE, SDKW, WS_CAM
}
