/*
 * Holds a vehicle brand's id and description, reads and writes them as JSON, and builds a logo
 * name from the id. toString returns only the description.
 */
package com.dranolix.remote.search.vehicle.domain;

import com.dranolix.remote.search.commons.JSONSerializable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandSDO extends VehicleSDO implements JSONSerializable, Serializable {

    private static final String LOGO_PREFIX = "brand_";
    private static final String LOGO_POSTFIX = "";
    private int brandId;
    private String description;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Joins the prefix and the id, so brandId 12 gives "brand_12".
     */
    public String getBrandLogo() {
        return LOGO_PREFIX + brandId;
    }

    @Override
    public String toString() {
        return description;
    }

    @Override
    public JSONObject getJSON() throws JSONException {

        // Returns null rather than an object when the id is -1. A new instance has brandId 0, not
        // -1, so it still produces JSON.
        if (brandId == -1)
            return null;

        JSONObject ret = new JSONObject();

        ret.put("brandId", brandId);
        ret.put("description", description);

        return ret;
    }

    /**
     * Sets only the fields whose keys are present. getInt and getString throw JSONException when a
     * value has the wrong type.
     */
    @Override
    public void load(JSONObject obj) throws JSONException {

        if (obj.has("brandId"))
            setBrandId(obj.getInt("brandId"));

        if (obj.has("description"))
            setDescription(obj.getString("description"));
    }
}
