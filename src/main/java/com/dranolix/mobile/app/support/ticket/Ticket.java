/*
 * Holds one help-desk ticket as string fields, with a few values derived from them: the status
 * enum from status, the serial number from the two custom-field holders, and the view title from
 * the ticket number. As a TicketDiscussion entry it serves its id, times and description, and
 * setContent and setDescription write the same field. The field holders are created with the
 * ticket and never replaced. The thread, attachment and comment lists can be swapped through their
 * setters.
 */
package com.dranolix.mobile.app.support.ticket;

import java.util.ArrayList;
import java.util.List;

/**
 * A help-desk ticket as read by TicketParser. Its content, as a discussion entry, is the ticket
 * description. Threads, attachments and comments are filled by separate requests and start empty.
 */
public class Ticket extends TicketDiscussion {

    /**
     * Every value, times and counts included, is kept as a string; nothing here parses them.
     */
    private String id;
    private String ticketNumber;
    private String modifiedTime;
    private String createdTime;
    private String dueDate;
    private String subCategory;
    private String category;
    private String statusType;
    private String status;
    private String subject;
    private String description;
    private String departmentId;
    private String channel;
    private String resolution;
    private String productId;
    private String contactId;
    private String phone;
    private String email;
    private String attachmentCount;
    /**
     * Defaults to NONE rather than null, so the type reads as NONE until a setter changes it.
     */
    private TicketGenericType ticketGenericType = TicketGenericType.NONE;

    /**
     * Final and created with the ticket, so getSerialNumber reads both holders without null
     * checks; callers fill them through the returned objects.
     */
    private final TicketCustomFields ticketCustomFields = new TicketCustomFields();
    private final TicketCfFields ticketCfFields = new TicketCfFields();

    /**
     * These start empty, not null, but the setters store whatever list is passed, null included.
     * The getters return the stored list itself, so changes made through it show in the ticket.
     */
    private List<TicketThread> ticketThreads = new ArrayList<>();
    private List<TicketAttachment> ticketAttachments = new ArrayList<>();
    private List<TicketComment> ticketComments = new ArrayList<>();

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    @Override
    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    @Override
    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A ticket with no status reads as UNKNOW.
     */
    public TicketStatus getTicketStatus() {
        // Only the text is stored; the enum is looked up on every call, and a null status skips
        // the lookup.
        return status == null ? TicketStatus.UNKNOW : TicketStatus.getTicketStatus(status);
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The description is the text of the ticket in a discussion.
     */
    @Override
    public String getContent() {
        return description;
    }

    /**
     * Writes description: after setContent("x"), getDescription() also returns "x".
     */
    public void setContent(String content) {
        this.description = content;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAttachmentCount() {
        return attachmentCount;
    }

    public void setAttachmentCount(String attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    public TicketGenericType getTicketGenericType() {
        return ticketGenericType;
    }

    public void setTicketGenericType(TicketGenericType ticketGenericType) {
        this.ticketGenericType = ticketGenericType;
    }

    public TicketCustomFields getTicketCustomFields() {
        return ticketCustomFields;
    }

    public TicketCfFields getTicketCfFields() {
        return ticketCfFields;
    }

    /**
     * The machine serial of a tool ticket: the "cf" serial if present, else the one in the custom
     * fields.
     */
    public String getSerialNumber() {
        // An empty "cf" serial counts as missing, so "" falls back to the custom-field serial,
        // which may itself be null or empty.
        String serial = ticketCfFields.getCf_matricola();
        if (serial == null || serial.isEmpty()) {
            serial = ticketCustomFields.getSerialNumber();
        }
        return serial;
    }

    public boolean hasSerialNumber() {
        // Calls getSerialNumber twice, each time repeating the fallback. It is true only when
        // either source gives a non-empty serial.
        return getSerialNumber() != null && !getSerialNumber().isEmpty();
    }

    /**
     * Title shown for the ticket, e.g. "Ticket: #1001".
     */
    public String getViewTitle() {
        // A null ticket number prints as text, giving "Ticket: #null".
        return "Ticket: #" + ticketNumber;
    }

    public List<TicketThread> getTicketThreads() {
        return ticketThreads;
    }

    public void setTicketThreads(List<TicketThread> ticketThreads) {
        this.ticketThreads = ticketThreads;
    }

    public List<TicketAttachment> getTicketAttachments() {
        return ticketAttachments;
    }

    public void setTicketAttachments(List<TicketAttachment> ticketAttachments) {
        this.ticketAttachments = ticketAttachments;
    }

    public List<TicketComment> getTicketComments() {
        return ticketComments;
    }

    public void setTicketComments(List<TicketComment> ticketComments) {
        this.ticketComments = ticketComments;
    }

    @Override
    public String toString() {
        // Prints only id, number, status, subject, the derived serial and the generic type. The
        // description, times and lists are left out, and null values print as "null".
        final StringBuffer sb = new StringBuffer("Ticket{");
        sb.append("id='").append(id).append('\'');
        sb.append(", ticketNumber='").append(ticketNumber).append('\'');
        sb.append(", status='").append(status).append('\'');
        sb.append(", subject='").append(subject).append('\'');
        sb.append(", serialNumber='").append(getSerialNumber()).append('\'');
        sb.append(", ticketGenericType=").append(ticketGenericType);
        sb.append('}');
        return sb.toString();
    }
}
