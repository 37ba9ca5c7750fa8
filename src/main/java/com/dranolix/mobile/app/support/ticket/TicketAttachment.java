/*
 * Holds one ticket attachment as a TicketDiscussion, so it can be handled alongside other
 * discussion entries. Id, name and size are fixed by the constructor. Everything else is filled in
 * afterwards through setters by TicketAttachmentParser or TicketAttachmentBuilder, including href,
 * created time, creator details and the public flag. The inherited getContent and getModifiedTime
 * are answered from the name and the created time.
 */
package com.dranolix.mobile.app.support.ticket;

public class TicketAttachment extends TicketDiscussion
{
    /**
     * Id, name and size cannot change after construction. The parser only constructs an attachment
     * when all three are non-empty, while the builder passes an empty size.
     */
    private final String id;
    private final String name;
    private final String size;
    private String createdTime;
    private String href;
    private String creatorId;
    private String creatorFirstName;
    private String creatorLastName;
    private String creatorEmail;
    private boolean isPublic;
    /**
     * Starts true. TicketAttachmentBuilder turns it off for the attachments it derives from
     * discussion content, while the parser leaves it true.
     */
    private boolean needsAuthentication = true;

    public TicketAttachment(String id, String name, String size, String href)
    {
        this.id = id;
        this.name = name;
        this.size = size;
        this.href = href;
    }

    @Override
    public String getId()
    {
        return id;
    }

    /**
     * There is no separate modification time, so this returns the created time, which stays null
     * until setCreatedTime is called.
     */
    @Override
    public String getModifiedTime()
    {
        return getCreatedTime();
    }

    public String getName()
    {
        return name;
    }

    public String getSize()
    {
        return size;
    }

    @Override
    public String getCreatedTime()
    {
        return createdTime;
    }

    /**
     * The file name stands in as the discussion content.
     */
    @Override
    public String getContent()
    {
        return getName();
    }

    public String getHref()
    {
        return href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public String getCreatorId()
    {
        return creatorId;
    }

    public String getCreatorFirstName()
    {
        return creatorFirstName;
    }

    public void setCreatorFirstName(String creatorFirstName)
    {
        this.creatorFirstName = creatorFirstName;
    }

    public String getCreatorLastName()
    {
        return creatorLastName;
    }

    public void setCreatorLastName(String creatorLastName)
    {
        this.creatorLastName = creatorLastName;
    }

    public String getCreatorEmail()
    {
        return creatorEmail;
    }

    public void setCreatorEmail(String creatorEmail)
    {
        this.creatorEmail = creatorEmail;
    }

    public boolean isPublic()
    {
        return isPublic;
    }

    public void setPublic(boolean aPublic)
    {
        isPublic = aPublic;
    }

    public boolean isNeedsAuthentication()
    {
        return needsAuthentication;
    }

    public void setNeedsAuthentication(boolean needsAuthentication)
    {
        this.needsAuthentication = needsAuthentication;
    }

    public void setCreatedTime(String createdTime)
    {
        this.createdTime = createdTime;
    }

    public void setCreatorId(String creatorId)
    {
        this.creatorId = creatorId;
    }
}
