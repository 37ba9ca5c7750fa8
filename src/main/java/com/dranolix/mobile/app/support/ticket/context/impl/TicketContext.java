/*
 * Declares every support-ticket operation the app needs: listing and reading tickets, their
 * threads, discussions, attachments and comments, contacts, products, replies and new submissions.
 * The three AsyncTask classes in this package call the getters for attachments, comments and
 * threads and copy the results onto the ticket. Most methods report failures as
 * SupportTicketException. The exceptions are getDefaultContactId, getProduct and the three cache
 * methods, which declare none.
 */
package com.dranolix.mobile.app.support.ticket.context.impl;

import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketAttachment;
import com.dranolix.mobile.app.support.ticket.TicketComment;
import com.dranolix.mobile.app.support.ticket.TicketContact;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketGenericType;
import com.dranolix.mobile.app.support.ticket.TicketProduct;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.app.support.ticket.TicketThread;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;

import java.io.File;
import java.util.List;

public interface TicketContext
{
	/**
	 * The cache flag lets a caller choose per call; invalidateCache, isCached and setCached manage
	 * the same cache state from outside.
	 */
	public List<Ticket> getTickets(String param,boolean cache) throws SupportTicketException;
	
	public List<TicketThread> getTicketThreads(Ticket ticket) throws SupportTicketException;
	
	/**
	 * Takes both the parent ticket and a thread, matching the XIDTICKET and XIDTHREAD tokens of
	 * TicketApi.getThreadUrl.
	 */
	public TicketThread getTicketThread(Ticket ticket, TicketThread ticketThread) throws SupportTicketException;
	
	public String getDefaultContactId();
	
	public List<TicketAttachment> getTicketAttachments(Ticket ticket) throws SupportTicketException;

	public List<TicketComment> getTicketComments(Ticket ticket) throws SupportTicketException;	
	
	public void invalidateCache();
	
	public boolean isCached();

	public void setCached(boolean cached);
	
	public Ticket getTicket(String idTicket, boolean cache) throws SupportTicketException;

	/**
	 * @Deprecated Parameter replaced by ticket id
	 * @param ticket
	 * @param last_ticket_values_id
	 * @param last_discussion_id
	 * @param type
	 * @return
	 * @throws SupportTicketException
	 */
	@Deprecated
	public List<TicketDiscussion> getTicketDiscussions(Ticket ticket, String last_ticket_values_id, String last_discussion_id,
			String type) throws SupportTicketException;
	
	/**
	 * Preferred overload: it takes the ticket id as a String instead of a Ticket object.
	 */
	public List<TicketDiscussion> getTicketDiscussions(String tiket_id, String last_ticket_values_id, String last_discussion_id,
			String type) throws SupportTicketException;
	
	/**
	 * Creates a contact from separate name, contact and address fields and returns it.
	 */
	public TicketContact createTicketContact(String firstName,String lastName,String email,String phone,String company,String address,String city,String state,
			String zipcode)	throws SupportTicketException;
	
	/**
	 * Two lookups exist: this one by email and name, the next by contact id.
	 */
	public TicketContact getTicketContact(String email, String firstname, String lastname) throws SupportTicketException;
	
	public TicketContact getTicketContact(String idContact) throws SupportTicketException; 
	
	public TicketResponse replayTicket(Ticket ticket, String body) throws SupportTicketException;
	
	public TicketResponse createTicketComment(Ticket ticket, String comment,String assigned,String channel)throws SupportTicketException;
	
	/**
	 * Writes the attachment into destinationDirectory and returns the resulting File.
	 */
	public File getAttachmentComment(TicketAttachment attachment, File destinationDirectory) throws SupportTicketException;
	
	public TicketResponse submitAttachment(Ticket ticket, File file) throws SupportTicketException;
	
	public List<TicketProduct> getProducts() throws SupportTicketException;
	
	/**
	 * Declares no checked exception; it selects from a list the caller supplies, such as the
	 * result of getProducts, by the bundle string.
	 */
	public TicketProduct getProduct(List<TicketProduct> productList,String bundle);
	
	public TicketResponse sendTicketReportComment(Ticket ticket, String bodyPost) throws SupportTicketException;
	
	/**
	 * This overload classifies the ticket with a TicketGenericType; the next one takes a category
	 * string, a priority and a list of image strings instead.
	 */
	public TicketResponse submitNewTicket(String subject,
			String description,String firstname,String lastname,String email,String phone ,TicketGenericType ticketType,
			String machineCode)throws SupportTicketException;
	
	public TicketResponse submitNewTicket(String subject,
			String description,String firstname,String lastname,String email,String phone ,
			String category,String machineCode,String priority,
			List<String> images)throws SupportTicketException;
}
