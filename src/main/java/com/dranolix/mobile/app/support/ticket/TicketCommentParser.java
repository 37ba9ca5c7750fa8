/*
 * Turns JSON responses into TicketComment objects. The string entry points parse the text and
 * return null when it is not a JSON object. The private list parser walks the "data" array and
 * keeps the non-null results of parseTicketComment. That method drops every comment not written by
 * one fixed commenter id, and any comment missing content, time or commenter id. JSON errors are
 * printed, not thrown.
 */
package com.dranolix.mobile.app.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketCommentParser extends ResponseParser
{
    public static List<TicketComment> parseTicketComments(String jsonResponse)
    {
        try
        {
            JSONObject jo = new JSONObject(jsonResponse);

            return parseTicketComments(jo);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static List<TicketComment> parseTicketComments(JSONObject joResponsePayload)
    {
        ArrayList<TicketComment> result = new ArrayList<TicketComment>();

        if (joResponsePayload.has("data"))
        {
            try
            {
                JSONArray tickets = joResponsePayload.getJSONArray("data");

                // An element that is not an object ends the loop through the catch below, and
                // comments gathered before it are kept.
                for (int i = 0; i < tickets.length(); i++)
                {
                    JSONObject jo = tickets.getJSONObject(i);

                    TicketComment ticketComment = parseTicketComment(jo);

                    if (ticketComment != null)
                        result.add(ticketComment);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static TicketComment parseTicketComment(String jsonResponse)
    {
        try
        {
            JSONObject jo = new JSONObject(jsonResponse);

            return parseTicketComment(jo);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static TicketComment parseTicketComment(JSONObject joTicketComment)
    {
        TicketComment result = null;

        boolean isPublic = getBoolean(joTicketComment,"isPublic");

        String commenterId = getString(joTicketComment, "commenterId");

        // Comparing from the constant means a null commenterId gives false instead of throwing.
        boolean isCommenterEM = "17475000003520001".equals(commenterId);

        // Together with the next check, this lets through only comments whose commenterId equals
        // the fixed id, whether public or not; all others return null.
        if (!isPublic && !isCommenterEM)
            return result;

        if (!isCommenterEM)
            return  result;

            String commentedTime = getString(joTicketComment, "commentedTime");
            String contentType = getString(joTicketComment, "contentType");
            String content = getString(joTicketComment, "content");
            String id = getString(joTicketComment, "id");

            String commenterfirstName = null;
            String commenterlastName = null;

            // Names come from the nested "commenter" object when it is present. If it is not an
            // object, the error is printed and the names stay null.
            if(joTicketComment.has("commenter")){
                try {
                JSONObject commenterJoTicketComment = joTicketComment.getJSONObject("commenter");
                commenterfirstName = getString(commenterJoTicketComment,"firstName");
                commenterlastName = getString(commenterJoTicketComment,"lastName");
                if(commenterId == null) {
                    commenterId = getString(commenterJoTicketComment,"id");
                    result.setUser(isCommenterEM);
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Content, commentedTime and commenterId must be non-empty to build a comment; id and
            // contentType may be null.
            if (content != null &&!content.isEmpty() &&commentedTime != null && !commentedTime.isEmpty() && commenterId != null && !commenterId.isEmpty())
            {
                result = new TicketComment(id, commenterId, content, commentedTime);
                result.setCommenterFirstName(commenterfirstName);
                result.setCommenterLastName(commenterlastName);
                result.setContentType(contentType);

            }


        return result;
    }
}
