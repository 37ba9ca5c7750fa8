/*
 * Turns a JSON array string into ToolModel objects, one per array element that has a code. An
 * invalid top-level array makes the constructor throw JSONException to the caller, while a
 * JSONException inside one element is printed and only that element is skipped. Missing KOL codes
 * are recovered from a trailing parenthesised part of the name.
 */
package com.dranolix.mobile.common.connector.kct.toolmodel;

import com.dranolix.mobile.common.connector.kct.accessory.AccessoryParser;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolModelParser extends ResponseParser {

    public static List<ToolModel> getToolModelsFromJSON(String content) throws JSONException {
        JSONArray toolModelJSONArray = new JSONArray(content);

        List<ToolModel> toolModels = new ArrayList<>();

        for (int i = 0; i < toolModelJSONArray.length(); i++) {
            try {

                // Each element is serialised and parsed again, giving this loop its own
                // JSONObject.
                JSONObject toolModelJSONObject = new JSONObject(String.valueOf(toolModelJSONArray.getJSONObject(i)));

                String code = ResponseParser.getString(toolModelJSONObject, ToolModelFields.CODE);

                // Elements without a code produce no model.
                if (code != null) {
                    ToolModel toolModel = new ToolModel(code);

                    Integer id = ResponseParser.getInteger(toolModelJSONObject, ToolModelFields.ID);
                    String name = ResponseParser.getString(toolModelJSONObject, ToolModelFields.NAME);
                    String serial = ResponseParser.getString(toolModelJSONObject, ToolModelFields.SERIAL);
                    String fwVersion = ResponseParser.getString(toolModelJSONObject, ToolModelFields.FW_VERSION);
                    String dbVersion = ResponseParser.getString(toolModelJSONObject, ToolModelFields.DB_VERSION);
                    String kolCode = ResponseParser.getString(toolModelJSONObject, ToolModelFields.KOL_CODE);
                    // Fallback: the text inside the last parentheses becomes the KOL code, e.g.
                    // "Key Reader (BI12)" gives "BI12", and it is kept only if it starts with
                    // "BI".
                    if (kolCode == null && name != null && name.contains("(") && name.contains(")")) {
                        kolCode = name.substring(name.lastIndexOf("(") + 1, name.lastIndexOf(")"));
                        if (!kolCode.startsWith("BI")) {
                            kolCode = null;
                        }
                    }
                    // The parenthesised suffix is cut from the name even when it was not accepted
                    // as a KOL code, e.g. "Key Reader (BI12)" becomes "Key Reader".
                    if (name != null && name.contains("(") && name.contains(")")){
                       name = name.substring(0,name.lastIndexOf("(")).trim();
                    }
                    boolean updatable = ResponseParser.getBoolean(toolModelJSONObject, ToolModelFields.UPDATABLE);
                    boolean activable_by_pin = ResponseParser.getBoolean(toolModelJSONObject, ToolModelFields.ACTIVABLE_BY_PIN);

                    toolModel.setId(id);
                    toolModel.setName(name);
                    toolModel.setSerial(serial);
                    toolModel.setKolCode(kolCode);
                    toolModel.setUpdatable(updatable);
                    toolModel.setActivable_by_pin(activable_by_pin);

                    // Without the key the model keeps the empty list from its constructor.
                    if (toolModelJSONObject.has(ToolModelFields.ACCESSORIES)) {
                        toolModel.setAvailableAccessories(AccessoryParser.getAccessories(toolModelJSONObject));
                    }

                    toolModel.setFwVersion(fwVersion);
                    toolModel.setDbVersion(dbVersion);

                    toolModels.add(toolModel);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return toolModels;
    }

}
