/*
 * Static helpers that build the RCInputData for cut and decode requests, passing 0 and null for
 * the constructor positions these requests leave unused.
 */
package com.dranolix.remote.service.cam;

import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

public class CamServiceUtil {

    /**
     * The image size is sent as the text "width,height/4" using integer division, so width 800 and
     * height 402 give "800,100". The locale is upper-cased, so "it" becomes "IT", and a null
     * locale throws NullPointerException.
     */
    public static RCInputData createInputDataForCut(String machineSerialNumber, RCMachineVariant rcMachineVariant,
                                                    Integer keyInstanceId, String svgCode, String keyMaterialFrontKey,
                                                    int keyImageWidth, int keyImageHeight, String locale) {
        return new RCInputData(
                machineSerialNumber,
                0,
                rcMachineVariant,
                null,
                keyInstanceId,
                svgCode,
                keyMaterialFrontKey,
                null,
                keyImageWidth + "," + (keyImageHeight / 4),
                locale.toUpperCase()
        );
    }

    /**
     * Same layout as createInputDataForCut, except that the card instance id fills the id position
     * and the svg and material positions are null.
     */
    public static RCInputData createInputDataForDecode(String machineSerialNumber, RCMachineVariant rcMachineVariant,
                                                       Integer cardInstanceId, int keyImageWidth, int keyImageHeight, String locale) {
        return new RCInputData(
                machineSerialNumber,
                0,
                rcMachineVariant,
                null,
                cardInstanceId,
                null,
                null,
                null,
                keyImageWidth + "," + (keyImageHeight / 4),
                locale.toUpperCase()
        );
    }

}
