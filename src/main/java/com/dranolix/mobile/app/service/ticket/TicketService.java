package com.dranolix.mobile.app.service.ticket;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketAttachment;
import com.dranolix.mobile.app.support.ticket.TicketContact;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketGenericType;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.io.File;
import java.util.List;

/**
 * Support tickets, split into tool tickets keyed by tool serial number and generic tickets keyed
 * by user, held in a local cache with online refresh.
 */
public interface TicketService extends Service {

    /**
     * Return all tickets as list, tool tickets first, then generic tickets
     *
     * @return [ticket1, ticket2, ticket3, ticket4, ...]
     */
    List<Ticket> getAllTicketsList();

    /**
     * Return the cached tool tickets of the given serial number, or an empty list
     */
    List<Ticket> getToolTicketsBySerial(String serialNumber);


    /**
     * Return all tool tickets as list
     *
     * @return [ticket1,ticket2,ticket3, ticket4, ...]
     */
    List<Ticket> getToolTicketsList();

    /**
     * Return all generic tickets as list
     *
     * @return [ticket1, ticket2, ticket3, ticket4, ...]
     */
    List<Ticket> getGenericTicketsList();

    /**
     * @return the size of tickets present in local cache
     */
    int ticketCount();

    /**
     * Reload local cache from online service
     */
    void reloadTickets();

    /**
     * Fetches one ticket by id from the online service. The cached copies are refreshed through
     * this call.
     */
    Ticket getTicket(String ticketId) throws SupportTicketException;

    /**
     * The contact may be cached after the first successful lookup.
     */
    TicketContact getTicketContact(UserProfileBean userProfileBean) throws SupportTicketException;

    List<TicketDiscussion> getTicketDiscussions(final UserProfileBean userProfileBean, final String ticketId) throws SupportTicketException;

    List<TicketDiscussion> getTicketDiscussions(final UserProfileBean userProfileBean, final Ticket ticket) throws SupportTicketException;

    File getAttachmentContent(TicketDiscussion ticketDiscussion) throws SupportTicketException;

    File getAttachmentContent(TicketAttachment ticketAttach) throws SupportTicketException;

    TicketResponse sendTicketReportComment(final Ticket ticket, final String comment) throws SupportTicketException;

    TicketResponse createTicketComment(final UserProfileBean userProfileBean, final Ticket ticket, final String comment) throws SupportTicketException;

    TicketResponse submitAttachment(final Ticket ticket, List<File> attachments) throws SupportTicketException;

    TicketResponse submitAttachment(final Ticket ticket, final File attachment) throws SupportTicketException;

    TicketResponse submitNewToolTicket(final UserProfileBean userProfileBean, final Tool tool, String comment) throws SupportTicketException;

    /**
     * Adds a reply comment to an existing ticket.
     */
    TicketResponse replayTicket(Ticket ticket, String comment) throws SupportTicketException;

    TicketResponse submitNewGenericTicket(final UserProfileBean userProfileBean, TicketGenericType genericType, String comment) throws SupportTicketException;

    /**
     * Removes the ticket from the local cache only. Returns true when there was nothing to remove.
     */
    boolean deleteTicket(final Ticket ticket);

    /**
     * Empties both local caches and their stored copies.
     */
    boolean deleteAllTicket();
}
