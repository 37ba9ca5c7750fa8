package com.dranolix.mobile.app.support.ticket;

import com.dranolix.mobile.app.support.ticket.api.TicketApi;

public class TicketAttachmentBuilder
{
    /**
     * Turns a discussion entry that embeds a file into an attachment, taking the URL from the
     * first src= in its content. The content must be non-null. Without src=, href stays null and
     * name stays empty.
     */
    public static TicketAttachment buildAttachment(TicketDiscussion td)
    {
        String id = td.getId();
        String createdTime = td.getCreatedTime();
        String href = null;

        String ticketDiscussionContent = td.getContent();

        if (ticketDiscussionContent.contains("src="))
        {
            // Example: src="/f?x=1&amp;name=a.png"> becomes "/f?x=1&name=a.png" once the entity is
            // unescaped and the cut drops the opening quote and stops before the closing quote.
            String relativeHref = ticketDiscussionContent.substring(ticketDiscussionContent.indexOf("src=") + 4);

            relativeHref = relativeHref.replace("&amp;", "&");

            int end = relativeHref.indexOf('"', 1);
            if (end > 0)
            {
                relativeHref = relativeHref.substring(1, end);

                href = TicketApi.getBaseUrl() + relativeHref;
            }
        }

        String name = "";
        if(href != null)
        {
            String[] hrefParts = href.split("=");
            // The name is the id plus the part after the first dot of the text after the last '='.
            // For id "42" and "...name=a.png" this gives "42png", with no dot; "...name=a" gives "42".
            if(hrefParts.length > 1)
            {
                String[] parts = hrefParts[hrefParts.length - 1].split("\\.");
                name = id + (parts.length > 1 ? parts[1] : "");
            }
        }

        String size = "";
        TicketAttachment ticketAttachment = new TicketAttachment(id, name, size, href);
        ticketAttachment.setCreatorId("");
        ticketAttachment.setCreatedTime(createdTime);
        ticketAttachment.setNeedsAuthentication(false);
        return ticketAttachment;
    }
}
