/*
 * Turns a JSON response into TicketAttachment objects. The string entry point parses the text and
 * hands the object to the list parser. That parser walks the "data" array, calls
 * parseTicketAttachment for each element and drops elements that yield null. Parsing errors are
 * printed and swallowed: bad text gives null, while a missing "data" key or a bad element gives
 * the attachments collected so far.
 */
package com.dranolix.mobile.app.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketAttachmentParser extends ResponseParser
{
    public static List<TicketAttachment> parseTicketAttachments(String jsonResponse)
    {
        try
        {
            JSONObject jo = new JSONObject(jsonResponse);
            return parseTicketAttachments(jo);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Reached only when the text is not a JSON object, so callers must expect null here,
        // unlike the list overload, which never returns null.
        return null;
    }

    public static List<TicketAttachment> parseTicketAttachments(JSONObject joResponsePayload)
    {
        ArrayList<TicketAttachment> result = new ArrayList<TicketAttachment>();

        if (joResponsePayload.has("data"))
        {
            try
            {
                JSONArray jattachments = joResponsePayload.getJSONArray("data");

                // An element that is not a JSON object throws and ends the loop, but attachments
                // added before it are still returned.
                for (int ai = 0; ai < jattachments.length(); ai++)
                {
                    JSONObject job = jattachments.getJSONObject(ai);

                    TicketAttachment attachment = parseTicketAttachment(job);

                    if (attachment != null)
                        result.add(attachment);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static TicketAttachment parseTicketAttachment(JSONObject attachmentJSONObject)
    {
        TicketAttachment result = null;

        Boolean isPublic = getBoolean(attachmentJSONObject, "isPublic");
        String id = getString(attachmentJSONObject, "id");
        String name = getString(attachmentJSONObject, "name");
        String size = getString(attachmentJSONObject, "size");
        String createdTime = getString(attachmentJSONObject, "createdTime");
        String href = getString(attachmentJSONObject, "href");
        String creatorId = getString(attachmentJSONObject, "creatorId");

        // Id, name and size must all be present and non-empty, otherwise null is returned; href,
        // createdTime and creatorId may be null.
        if (id != null && !id.isEmpty() && name != null && !name.isEmpty() && size != null && !size.isEmpty())
            try
            {
                result = new TicketAttachment(id, name, size, href);
                result.setCreatorId(creatorId);
                result.setCreatedTime(createdTime);
                result.setPublic(isPublic);

                result.setHref(href);

                if (attachmentJSONObject.has("creator"))
                {
                    JSONObject joCreator = attachmentJSONObject.getJSONObject("creator");

                    result.setCreatorFirstName(getString(joCreator, "firstName"));
                    result.setCreatorLastName(getString(joCreator, "lastName"));
                    result.setCreatorEmail(getString(joCreator, "email"));
                }

                // The inherited user flag is set true only when the creator id equals the fixed id
                // below; with no creator id it is not set at all.
                if (creatorId != null)
                {
                    result.setUser(creatorId.equals("17475000003520001"));
                }
            }
            catch (JSONException e)
            {
                // If "creator" is not an object, the exception lands here after the fields above
                // were already set, so a partly filled attachment is still returned.
                e.printStackTrace();
            }

        return result;
    }
}
