/*
 * Turns accessory JSON into Accessory objects, either from JSON array text or from the accessories
 * array inside an object. Both list methods loop over the elements and pass each one to
 * getAccessory. That method checks a single object and returns null when it is incomplete. Null
 * results are dropped, so the lists hold only valid accessories and are empty rather than null
 * when there is no input.
 */
package com.dranolix.mobile.common.connector.kct.accessory;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accessory parser.
 */

public class AccessoryParser extends ResponseParser {

    @SneakyThrows
    public static List<Accessory> getAccessories(String data) {
        List<Accessory> accessories = new ArrayList<>();

        if (data != null) {
            JSONArray jArray = new JSONArray(data);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json = jArray.getJSONObject(i);
                Accessory object = getAccessory(json);
                if (object != null) {
                    accessories.add(object);
                }
            }
        }

        return accessories;
    }

    /**
     * Requires id and serial; mac and toolId may be null. Example: {"id":3,"serial":"A1"} gives an
     * accessory without a model, but adding "accessory_model":{"id":9,"name":"X"} with no code
     * returns null.
     */
    public static Accessory getAccessory(JSONObject json) {
        Accessory accessory = null;

        try {
            if (json != null) {
                Long id = getLong(json, AccessoryFields.ID);
                String serial = getString(json, AccessoryFields.SERIAL);
                String mac = getString(json, AccessoryFields.MAC);
                Long toolId = getLong(json, AccessoryFields.TOOL_ID);
                if (id != null && serial != null ) {
                    accessory = new Accessory();
                    accessory.setId(id);
                    accessory.setSerial(serial);
                    accessory.setMac(mac);
                    accessory.setToolId(toolId);
                    if (json.has(AccessoryFields.ACCESSORY_MODEL)) {
                        JSONObject jsonModel = json.getJSONObject(AccessoryFields.ACCESSORY_MODEL);
                        if (jsonModel != null) {
                            Long idModel = getLong(jsonModel,AccessoryFields.ACCESSORY_MODEL_ID);
                            String code = getString(jsonModel, AccessoryFields.ACCESSORY_CODE);
                            String name = getString(jsonModel,AccessoryFields.ACCESSORY_MODEL_NAME);
                            if (idModel != null && name != null && code != null) {
                                AccessoryModel accessoryModel = new AccessoryModel();
                                accessoryModel.setId(idModel);
                                accessoryModel.setName(name);
                                accessoryModel.setCode(code);

                                accessory.setAccessoryModel(accessoryModel);
                            } else {
                                // An incomplete model invalidates the whole accessory
                                accessory = null;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Any JSONException while reading, for example an accessory_model value that is not an
            // object, yields null instead of propagating.
            e.printStackTrace();
            accessory = null;
        }

        return accessory;
    }

    @SneakyThrows
    public static List<Accessory> getAccessories(JSONObject json) {
        List<Accessory> accessories = new ArrayList<>();

        if (json != null && json.has(AccessoryFields.ACCESSORIES)) {
            JSONArray dataArray = json.getJSONArray(AccessoryFields.ACCESSORIES);
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    Accessory object = getAccessory(jsonObject);
                    if (object != null) {
                        accessories.add(object);
                    }
                }
            }
        }

        return accessories;
    }
}
