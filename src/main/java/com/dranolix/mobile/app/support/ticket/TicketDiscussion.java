/*
 * Base type for items in a ticket's history; subclasses supply the id, content and timestamps,
 * while this class keeps the author flag and the ticket number, answers type checks via
 * instanceof, and derives a Date from the created-time string.
 */
package com.dranolix.mobile.app.support.ticket;

import com.dranolix.mobile.app.util.DateTimeUtil;

import java.util.Date;

public abstract class TicketDiscussion {

    /**
     * Defaults to false, so a new item reports isSupport() true until setUser(true) is called.
     */
    private boolean isUser;
    private String ticketNumber;

    public boolean isAttachment() {
        return this instanceof TicketAttachment;
    }

    public boolean isComment() {
        return this instanceof TicketComment;
    }


    public boolean isThread(){
        return this instanceof  TicketThread;
    }

    public boolean isTicket(){
        return this instanceof  Ticket;
    }

    public abstract String getId();
    public abstract String getContent();

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean aUser) {
        isUser = aUser;
    }

    public boolean isSupport(){
        return !isUser();
    }

    public abstract String getCreatedTime();
    public abstract String getModifiedTime();

    public Date getDate(){
            return DateTimeUtil.getDateFromServerResponse(getCreatedTime());
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * Returns the same parse of getCreatedTime() as getDate().
     */
    public Date getCreateTimeFromServer() {
        return DateTimeUtil.getDateFromServerResponse(getCreatedTime());
    }
}
