/*
 * Holds the JSON keys read by TicketThreadParser. They are protected, which leaves them visible
 * within this package.
 */
package com.dranolix.mobile.app.support.ticket;

public class TicketThreadsResponseField {

    protected static final String DATA = "data";
    protected static final String ID = "id";
    protected static final String STATUS = "status";
    protected static final String CONTENT = "content";
    protected static final String ATTACHMENT_COUNT = "attachmentCount";
    protected static final String FROM_EMAIL_ADDRESS = "fromEmailAddress";
    protected static final String CREATED_TIME = "createdTime";
    protected static final String AUTHOR = "author";
    /**
     * Shares the key "id" with ID but is read from the nested author object, not from the thread
     * itself.
     */
    protected static final String AUTHOR_ID = "id";
    protected static final String AUTHOR_EMAIL = "email";
    protected static final String CAN_REPLY = "canReply";
    /**
     * The key is "replyTo", although the field and accessors are spelled replayTo.
     */
    protected static final String REPLAY_TO = "replyTo";
    protected static final String ATTACHMENTS = "attachments";
}
