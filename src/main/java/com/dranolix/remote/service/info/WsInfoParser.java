/*
 * Turns a JSON string into a WsInfoBean by reading the "name", "description" and "version" strings
 * inside the top-level "app" object.
 */
package com.dranolix.remote.service.info;

import org.json.JSONException;
import org.json.JSONObject;

public class WsInfoParser {

    private static final String APP = "app";
    private static final String NAME = "name";
    private static final String DESCRIPTION = "description";
    private static final String VERSION = "version";

    /**
     * Returns null for null or empty input, for JSON without an "app" key, and when parsing fails,
     * because JSONException is caught here. A key missing inside "app" leaves that bean field
     * null, so {"app":{"name":"X"}} yields name "X" with a null description and version.
     */
    public static WsInfoBean parse(String jsonData) {
        WsInfoBean retValue = null;
        JSONObject json = null;
        try {
            if (jsonData != null && !jsonData.isEmpty()) {

                json = new JSONObject(jsonData);
                if (json.has(APP)) {
                    String name = null;
                    String description = null;
                    String version = null;
                    JSONObject jsonApp = json.getJSONObject(APP);
                    if (jsonApp.has(NAME)) name = jsonApp.getString(NAME);
                    if (jsonApp.has(DESCRIPTION)) description = jsonApp.getString(DESCRIPTION);
                    if (jsonApp.has(VERSION)) version = jsonApp.getString(VERSION);
                    retValue = new WsInfoBean(name, description, version);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return retValue;
    }

}
