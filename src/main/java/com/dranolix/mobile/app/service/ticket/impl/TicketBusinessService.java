/*
 * Implements the ticket service by handing each remote operation to a TicketContext, mostly
 * passing the user's profile fields straight through. Before a ticket is submitted, a contact id
 * is resolved: a saved id, a lookup by name and email, or a newly created contact, with the
 * context's default id used when none results. Tickets that come back with the needed identifiers
 * go to addToolTicket or addGenericTicket. Attachments are uploaded one by one, stopping at the
 * first response that is not OK. Downloads go into a per-href folder under the app cache
 * directory, where an existing file is reused.
 */
package com.dranolix.mobile.app.service.ticket.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketAttachment;
import com.dranolix.mobile.app.support.ticket.TicketAttachmentBuilder;
import com.dranolix.mobile.app.support.ticket.TicketContact;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketGenericType;
import com.dranolix.mobile.app.support.ticket.TicketProduct;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.app.support.ticket.TicketResponseType;
import com.dranolix.mobile.app.support.ticket.TicketThread;
import com.dranolix.mobile.app.support.ticket.context.impl.TicketContext;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.app.util.ticket.TicketUtil;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class TicketBusinessService extends TicketBaseService {

	private static final String TAG = "TicketService";

	/**
	 * Carries out every remote ticket call; set once in the constructor and shared by all methods.
	 */
	private TicketContext ticketContext;

	public TicketBusinessService(MainContext mainContext, TicketContext ticketContext, boolean debugFlag) {
		super(mainContext, debugFlag);
		this.ticketContext = ticketContext;
	}

	/**
	 * Opens a ticket about one tool, sending the user's name, surname, company, mobile phone and
	 * account email with the tool's model and serial; the secondary contact emails are taken from
	 * the tool by TicketUtil.
	 */
	public TicketResponse submitNewToolTicket(UserProfileBean userProfileBean, Tool tool, String description) throws SupportTicketException {
		TicketResponse ticketResponse;
		logDebug(TAG, "submitNewToolTicket");
		TicketContact ticketContact = getTicketContact(userProfileBean);
		String contactId = ticketContact != null ? ticketContact.getId() : null;
		// A missing contact, or a contact without an id, falls back to the context's default
		// contact id, so the ticket is still submitted.
		if (contactId == null){
			contactId = ticketContext.getDefaultContactId();
		}
		List<String> secondaryContacts = TicketUtil.getSecondaryContactsEmail(tool);
		ticketResponse = ticketContext.submitNewTicket(contactId, userProfileBean.getName(), userProfileBean.getSurname(), userProfileBean.getCompany(), userProfileBean.getPhoneMobile(), userProfileBean.getUserBean().getEmail(), tool.getModel(), tool.getSerial(), description, secondaryContacts);
		Ticket ticket = ticketResponse.getTicket();
		// Only a ticket returned with both a number and a serial is passed to addToolTicket;
		// otherwise the response is returned and nothing is recorded.
		if (ticket != null && ticket.getTicketNumber() != null && ticket.getSerialNumber() != null){
			addToolTicket(ticket);
		}
		return ticketResponse;
	}
	
	/**
	 * Same contact resolution as the tool ticket, but the request carries the chosen generic type
	 * instead of tool data and no secondary contacts.
	 */
	public TicketResponse submitNewGenericTicket(UserProfileBean userProfileBean, TicketGenericType ticketGenericType, String description) throws SupportTicketException {
		TicketResponse ticketResponse;
		logDebug(TAG, "submitNewGenericTicket");
		TicketContact ticketContact = getTicketContact(userProfileBean);
		String contactId = ticketContact != null ? ticketContact.getId() : null;
		if (contactId == null){
			contactId = ticketContext.getDefaultContactId();
		}
		ticketResponse = ticketContext.submitNewTicket(contactId, userProfileBean.getName(), userProfileBean.getSurname(), userProfileBean.getCompany(), userProfileBean.getPhoneMobile(), userProfileBean.getUserBean().getEmail(), ticketGenericType, description);
		Ticket ticket = ticketResponse.getTicket();
		// A serial is not required here. The type the user picked is set on the returned ticket
		// before addGenericTicket receives it.
		if (ticket != null && ticket.getTicketNumber() != null){
			ticket.setTicketGenericType(ticketGenericType);
			addGenericTicket(ticket);
		}
		return ticketResponse;
	}
	
	/**
	 * Uploads the files in list order and returns the first response that is not OK, so later
	 * files are never sent. If all succeed, the last OK response is returned. Example: with three
	 * files where the second fails, the second's response comes back and the third is never
	 * uploaded. A null or empty list returns ATTACHMENT_FILE_TYPE_NOT_VALID without any remote
	 * call.
	 */
	public TicketResponse submitAttachment(Ticket ticket, List<File> attachmentList) throws SupportTicketException {
		TicketResponse ticketResponse = null;
		if (attachmentList != null && attachmentList.size() > 0){
			for (File attachment : attachmentList){
				ticketResponse = submitAttachment(ticket, attachment);
				if (ticketResponse.getTicketResponseType() != TicketResponseType.OK){
					return ticketResponse;
				}
			}
		} else{
			ticketResponse = new TicketResponse(TicketResponseType.ATTACHMENT_FILE_TYPE_NOT_VALID);
		}
		return ticketResponse;
	}
	
	public TicketResponse submitAttachment(Ticket ticket, File attachment) throws SupportTicketException {
		return ticketContext.submitAttachment(ticket, attachment);
	}

	public TicketResponse replayTicket(Ticket ticket, String message) throws SupportTicketException {
		return ticketContext.replayTicket(ticket, message);
	}

	/**
	 * Only the user's name and surname go with the comment; the email and other profile fields are
	 * not sent.
	 */
	public TicketResponse createTicketComment(UserProfileBean userProfileBean, Ticket ticket, String message) throws SupportTicketException {
		return ticketContext.createTicketComment(ticket, userProfileBean.getName(), userProfileBean.getSurname(), message);
	}
	
	protected List<TicketProduct> getProducts() throws SupportTicketException {
		logDebug(TAG, "getProducts");
		return ticketContext.getProducts();
	}

	protected List<TicketThread> getTicketThreads(Ticket ticket) throws SupportTicketException {
		return ticketContext.getTicketThreads(ticket);
	}

	protected TicketThread getTicketThread(Ticket ticket, TicketThread ticketThread) throws SupportTicketException {
		return ticketContext.getTicketThread(ticket, ticketThread);
	}

	@Override
	public Ticket getTicket(String ticketId)  throws SupportTicketException {
		logDebug(TAG, "submitNewTicket id [" + ticketId + "]");
		return ticketContext.getTicket(ticketId, false);
	}
	
	/**
	 * Lists the user's tickets from the server, keyed by the account email.
	 */
	@Override
	protected List<Ticket> getOnlineTickets(UserProfileBean userProfileBean) throws SupportTicketException {
		logDebug(TAG, "getOnlineTickets with email [" + userProfileBean.getUserBean().getEmail() + "]");
		return ticketContext.getTickets(userProfileBean.getUserBean().getEmail(), false);
	}
	
	/**
	 * Both overloads identify the requester by name, surname and email; this one takes the ticket
	 * object and the next takes only its id.
	 */
	@Override
	public List<TicketDiscussion> getTicketDiscussions(UserProfileBean userProfileBean, Ticket ticket) throws SupportTicketException {
		logDebug(TAG, "getTicketDiscussions with email [" + userProfileBean.getUserBean().getEmail() + "]");
		return ticketContext.getTicketDiscussions(ticket, userProfileBean.getName(), userProfileBean.getSurname(), userProfileBean.getUserBean().getEmail());
	}
	
	@Override
	public List<TicketDiscussion> getTicketDiscussions(UserProfileBean userProfileBean, String ticketId) throws SupportTicketException {
		logDebug(TAG, "getTicketDiscussions with email [" + userProfileBean.getUserBean().getEmail() + "]");
		return ticketContext.getTicketDiscussions(ticketId, userProfileBean.getName(), userProfileBean.getSurname(), userProfileBean.getUserBean().getEmail());
	}

	public TicketResponse sendTicketReportComment(Ticket ticket, String text) throws SupportTicketException {
		return ticketContext.sendTicketReportComment(ticket, text);
	}

	/**
	 * Turns the discussion entry into an attachment description and reuses the cached download
	 * below.
	 */
	@Override
	public File getAttachmentContent(TicketDiscussion ticketDiscussion) throws SupportTicketException {
		return getAttachmentContent(TicketAttachmentBuilder.buildAttachment(ticketDiscussion));
	}

	/**
	 * Returns a local copy of the attachment. Returns null when the attachment, its name or its
	 * href is null, or when the name would resolve outside its cache folder.
	 */
	public File getAttachmentContent(TicketAttachment ticketAttachment) throws SupportTicketException {
		File attachmentChache = null;
		if (ticketAttachment != null && ticketAttachment.getName() != null && ticketAttachment.getHref() != null){
			File cacheDir = mainContext.getActivity().getCacheDir();
			cacheDir = cacheDir.getAbsoluteFile();
			// The folder name is a name-based UUID of the href's UTF-8 bytes. The same href always
			// maps to the same folder, and different hrefs get separate folders.
			File attachmentDir = new File(cacheDir, UUID.nameUUIDFromBytes(ticketAttachment.getHref().getBytes(StandardCharsets.UTF_8)).toString());
			attachmentChache = new File(attachmentDir, ticketAttachment.getName());
			// Rejects names, such as ones with '..' segments, whose canonical path leaves
			// attachmentDir.
			if (!isInsideDirectory(attachmentDir, attachmentChache)) {
				return null;
			}
			// The cache is keyed by href and file name. An existing file is reused without
			// downloading, so only the same attachment shares one file.
			if (!attachmentChache.exists()) {
				// The folder must exist before the context writes into it; mkdirs makes missing
				// parent folders too.
				attachmentDir.mkdirs();
				// The file returned by the context replaces the path built above, so the caller
				// gets that file.
				attachmentChache = ticketContext.getAttachmentComment(ticketAttachment, attachmentDir);
			}
		}
		return attachmentChache;
	}

	/**
	 * Compares canonical paths, which resolve '.', '..' and symbolic links. The added trailing
	 * separator stops a sibling with the same prefix from passing: for dir /c/ab, the file
	 * /c/abc/x does not start with /c/ab/. Any IOException while resolving counts as outside.
	 */
	private static boolean isInsideDirectory(File dir, File file) {
		try {
			String dirPath = dir.getCanonicalPath();
			if (!dirPath.endsWith(File.separator)) {
				dirPath = dirPath + File.separator;
			}
			return file.getCanonicalPath().startsWith(dirPath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * With a saved contact id, fetches that contact. Without one, looks it up by name, surname and
	 * email and saves the found id. If there is still no contact, creates one from the full
	 * profile and saves its id. Can return null if creation also yields nothing.
	 */
	protected TicketContact getTicketContactSpecific(UserProfileBean userProfileBean) throws SupportTicketException {
		TicketContact ticketContact;
		String ticketContactId = loadContactId();
		if (ticketContactId == null){
			ticketContact = ticketContext.getTicketContact(userProfileBean.getName(), userProfileBean.getSurname(), userProfileBean.getUserBean().getEmail());
			if (ticketContact != null && ticketContact.getId() != null){
				saveContactData(ticketContact.getId());
			}
		} else{
			ticketContact = ticketContext.getTicketContact(ticketContactId);
		}
		// Also reached when a saved id no longer resolves to a contact, so a new contact is
		// created in its place.
		if (ticketContact == null){
			ticketContact = ticketContext.createTicketContact(userProfileBean.getName(), userProfileBean.getSurname(), userProfileBean.getState(), userProfileBean.getCity(), userProfileBean.getCompany(), userProfileBean.getVat_number(), userProfileBean.getPhone(), userProfileBean.getPhoneMobile(), userProfileBean.getUserBean().getEmail());
			if (ticketContact != null && ticketContact.getId() != null){
				saveContactData(ticketContact.getId());
			}
		}
		return ticketContact;
	}

	/**
	 * Clears the base class cache first, then the context's own cache.
	 */
	public void invalidateCache() {
		super.invalidateCache();
		ticketContext.invalidateCache();
	}

}
