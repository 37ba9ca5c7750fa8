/*
 * Builds JSON bodies for posting a ticket comment, always as public plain text. buildJson prefixes
 * the author, so "Ann", "Lee", "Hi" give content "Ann Lee - Hi", while buildJsonTicketReport sends
 * its text unchanged.
 */
package com.dranolix.mobile.app.support.ticket;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketCommentBuilder
{
    public static String buildJson(String firstName, String lastName, String comment) throws JSONException
    {
        JSONObject jo = new JSONObject();

        String longDescription = firstName + " " + lastName + " - " + comment;
        jo.put("content", longDescription);

        jo.put("contentType", "plainText");
        jo.put("isPublic", true);

        return jo.toString();
    }

    public static String buildJsonTicketReport(String textReport) throws JSONException
    {
        JSONObject jo = new JSONObject();

        jo.put("content", textReport);

        jo.put("contentType", "plainText");
        jo.put("isPublic", true);

        return jo.toString();
    }
}
