/*
 * Converts between JSON arrays and lists of OtherTool, reading and writing only the model and type
 * keys. The array-to-list direction reads each element on its own and skips bad ones; the
 * list-to-array direction builds each element with getOtherTool.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.SneakyThrows;

public class OtherToolParser {

    public static List<OtherTool> getOtherTools(final JSONArray otherToolsJsonArray) {
        final List<OtherTool> otherTools = new ArrayList<OtherTool>();

        // A null array fails here with NullPointerException, while the opposite direction accepts
        // null.
        for (int i = 0; i < otherToolsJsonArray.length(); ++i) {
            try {
                // Each element is copied by turning it into a string and parsing that string again
                // before the two keys are read.
                final JSONObject otherToolJson = new JSONObject(String.valueOf(otherToolsJsonArray.getJSONObject(i)));
                final String model = otherToolJson.getString(OtherToolFields.MODEL);
                final String type = otherToolJson.getString(OtherToolFields.TYPE);
                otherTools.add(new OtherTool(model, type));
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        return otherTools;
    }

    public static JSONArray getOtherTools(final List<OtherTool> otherTools) {
        final JSONArray result = new JSONArray();
        // Null or empty input gives an empty array, never null.
        if (otherTools != null && otherTools.size() > 0) {
            for (final OtherTool otherTool : otherTools) {
                final JSONObject otherToolJson = getOtherTool(otherTool);
                result.put(otherToolJson);
            }
        }
        return result;
    }

    @SneakyThrows
    public static JSONObject getOtherTool(final OtherTool otherTool) {
        final JSONObject otherToolJson = new JSONObject();

        // otherTool must be non-null, since getModel is called on it directly.
        otherToolJson.put(OtherToolFields.MODEL, otherTool.getModel());
        otherToolJson.put(OtherToolFields.TYPE, otherTool.getType());

        return otherToolJson;
    }
}
