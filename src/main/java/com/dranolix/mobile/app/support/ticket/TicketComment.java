/*
 * Holds one comment on a ticket. The id, commenter id, text and time are fixed by the constructor.
 * The commenter's first and last name and the content type are filled afterwards through setters
 * and stay null until then.
 */
package com.dranolix.mobile.app.support.ticket;

/**
 * A comment on a ticket, as read by TicketCommentParser. The comment has no modification time of
 * its own, so it reports its creation time for both.
 */
public class TicketComment extends TicketDiscussion
{
    private final String id;
    private final String commenterId;
    private final String content;
    private final String commentedTime;
    /**
     * These are not constructor arguments, so a comment built from its core values alone has null
     * names and content type.
     */
    private String commenterFirstName;
    private String commenterLastName;
    private String contentType;

    public TicketComment(String id, String commenterId, String content, String commentedTime)
    {
        this.id = id;
        this.commenterId = commenterId;
        this.content = content;
        this.commentedTime = commentedTime;
    }

    @Override
    public String getId()
    {
        return id;
    }

    public String getCommenterId()
    {
        return commenterId;
    }

    @Override
    public String getContent()
    {
        return content;
    }

    @Override
    public String getCreatedTime()
    {
        return commentedTime;
    }

    /**
     * Delegates instead of returning the field, so a subclass overriding getCreatedTime changes
     * both values.
     */
    @Override
    public String getModifiedTime()
    {
        return getCreatedTime();
    }

    public String getCommenterFirstName()
    {
        return commenterFirstName;
    }

    public void setCommenterFirstName(String commenterFirstName)
    {
        this.commenterFirstName = commenterFirstName;
    }

    public String getCommenterLastName()
    {
        return commenterLastName;
    }

    public void setCommenterLastName(String commenterLastName)
    {
        this.commenterLastName = commenterLastName;
    }

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }
}
