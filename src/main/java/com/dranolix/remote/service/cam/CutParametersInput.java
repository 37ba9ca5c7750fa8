/*
 * Mutable holder for two cut options, silent mode and a material type. It serializes them into the
 * JSON string that CamSdkwService hands to the client's cutCurrentKey.
 */
package com.dranolix.remote.service.cam;

import com.dranolix.mobile.app.data.material.MaterialType;

import org.json.JSONException;
import org.json.JSONObject;

public class CutParametersInput {
    private boolean silentMode;
    private MaterialType materialType;

    public boolean isSilentMode() {
        return silentMode;
    }

    public void setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
    }

    public MaterialType getMaterial() {
        return materialType;
    }

    public void setMaterial(MaterialType materialType) {
        this.materialType = materialType;
    }

    /**
     * Produces text such as {"silentMode":true,"materialType":<material code>}. The material must
     * be set first, because getCode is called on it. On JSONException it returns null, and
     * CamSdkwService.cut treats null as if no parameters were given.
     */
    public String getJson() {
        try {
            JSONObject result = new JSONObject();
            result.put("silentMode", silentMode);
            result.put("materialType", materialType.getCode());
            return result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
