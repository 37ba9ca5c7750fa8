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
            // unescaped and the cut drops the opening quote and stops before the quote-bracket.
            String href_tmp = ticketDiscussionContent.substring(ticketDiscussionContent.indexOf("src=") + 4);

            href_tmp = href_tmp.replace("&amp;", "&");

            href_tmp = href_tmp.substring(1,href_tmp.indexOf("\">"));

            href = TicketApi.getBaseUrl() + href_tmp;
        }

        String name = "";
        if(href != null)
        {
            String[] href_tmp = href.split("=");
            // The name is the id plus the part after the first dot of the text after the last '='.
            // For id "42" and "...name=a.png" this gives "42png", with no dot.
            if(href_tmp.length > 1)
                name = id + href_tmp[href_tmp.length - 1].split("\\.")[1];
        }

        String size = "";
        TicketAttachment ticketAttachment = new TicketAttachment(id, name, size, href);
        ticketAttachment.setCreatorId("");
        ticketAttachment.setCreatedTime(createdTime);
        ticketAttachment.setNeedsAuthentication(false);
        return ticketAttachment;
    }
}
