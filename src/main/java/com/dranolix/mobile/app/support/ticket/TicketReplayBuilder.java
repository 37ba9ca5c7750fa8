/*
 * Serializes channel and content into a two-key JSON object string; org.json's put drops a key
 * whose value is null.
 */
package com.dranolix.mobile.app.support.ticket;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketReplayBuilder {

    public static String buildJson(String channel, String content) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel", channel);
        jsonObject.put("content", content);
        return jsonObject.toString();
    }

}
