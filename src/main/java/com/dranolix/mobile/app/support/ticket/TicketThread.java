/*
 * Holds one message of a support ticket thread as filled in by TicketThreadParser. The body is
 * kept both as an HTML string and as the parsed jsoup Document. The attachment count arrives as
 * text and is converted on demand. The attachment list starts empty and is replaced only when the
 * response carries attachments. The modified time is simply the creation time, so callers that
 * sort on it get creation order.
 */
package com.dranolix.mobile.app.support.ticket;

import java.util.ArrayList;
import java.util.List;

public class TicketThread extends TicketDiscussion {

    private String status;
    /**
     * Defaults to true, so a thread stays replyable unless a parsed value says otherwise.
     */
    private boolean canReply = true;
    private String content;
    private List<String> contentClean;
    private org.jsoup.nodes.Document contentDocument;
    /**
     * Kept as the raw server string; getTicketAttachmentsCount turns it into a number.
     */
    private String attachmentCount;
    private String createdTime;
    /**
     * Final and set only by the constructor, because the parser creates a thread only after it has
     * found an id.
     */
    private final String id;
    private String replayTo;
    private String fromEmailAddress;
    private List<TicketAttachment> ticketAttachments;
    private String authorId;
    private String authorEmail;

    /**
     * Starts with an empty attachment list so that hasTicketAttachments works before any
     * attachments are set.
     */
    public TicketThread(String id) {
        this.id = id;
        this.ticketAttachments = new ArrayList<>();
    }

    public boolean isCanReply() {
        return canReply;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachmentCount() {
        return attachmentCount;
    }

    public void setAttachmentCount(String attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    @Override
    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * A thread message carries only a creation time, so it also serves as the modified time.
     */
    @Override
    public String getModifiedTime() {
        return getCreatedTime();
    }

    public String getReplayTo() {
        return replayTo;
    }

    public void setReplayTo(String replayTo) {
        this.replayTo = replayTo;
    }

    public List<String> getContentClean() {
        return contentClean;
    }

    public void setContentClean(List<String> contentClean) {
        this.contentClean = contentClean;
    }

    public void setContentDocument(org.jsoup.nodes.Document contentDocument) {
        this.contentDocument = contentDocument;
    }

    public org.jsoup.nodes.Document getContentDocument() {
        return contentDocument;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorEmail() {
        return authorEmail;
    }

    public void setAuthorEmail(String authorEmail) {
        this.authorEmail = authorEmail;
    }

    public String getFromEmailAddress() {
        return fromEmailAddress;
    }

    public void setFromEmailAddress(String fromEmailAddress) {
        this.fromEmailAddress = fromEmailAddress;
    }

    public List<TicketAttachment> getTicketAttachments() {
        return ticketAttachments;
    }

    public void setTicketAttachments(List<TicketAttachment> ticketAttachments) {
        this.ticketAttachments = ticketAttachments;
    }

    /**
     * Expects a non-null list. The result reflects the parsed list, which can differ from the
     * server's attachmentCount.
     */
    public boolean hasTicketAttachments() {
        return ticketAttachments.size() > 0;
    }

    /**
     * Parses the server string and turns any failure into 0. For example, "3" gives 3, while null
     * or "abc" give 0.
     */
    public int getTicketAttachmentsCount() {
        int count;
        try {
            count = Integer.parseInt(getAttachmentCount());
        } catch (Exception e) {
            count = 0;
        }
        return count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Delegates to TicketThreadStatus.getStatus, which matches case-sensitively and returns null
     * for unknown codes. A null status throws, because the lookup calls equals on it.
     */
    public TicketThreadStatus getTicketThreadStatus() {
        return TicketThreadStatus.getStatus(getStatus());
    }

    /**
     * Leaves out status and the attachment list. The modified time is printed through
     * getModifiedTime, so it repeats createdTime.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("TicketThread{");
        sb.append("canReply=").append(canReply);
        sb.append(", content='").append(content).append('\'');
        sb.append(", contentClean=").append(contentClean);
        sb.append(", contentDocument=").append(contentDocument);
        sb.append(", attachmentCount='").append(attachmentCount).append('\'');
        sb.append(", createdTime='").append(createdTime).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append(", replayTo='").append(replayTo).append('\'');
        sb.append(", authorId='").append(authorId).append('\'');
        sb.append(", authorEmail='").append(authorEmail).append('\'');
        sb.append(", fromEmailAddress='").append(fromEmailAddress).append('\'');
        sb.append(", modifiedTime='").append(getModifiedTime()).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
