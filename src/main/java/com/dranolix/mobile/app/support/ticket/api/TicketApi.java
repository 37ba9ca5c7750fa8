/*
 * Builds the support ticket service's REST endpoint addresses as static strings, each joining the
 * base address, the "/api/v1" prefix and a resource path. The base is fixed once, when the class
 * loads. If the system property app.server.url is set, the base is that value plus "/helpdesk", so
 * setting the property later changes nothing. Paths for one ticket keep the literal token
 * XIDTICKET, and the single-thread path also keeps XIDTHREAD; nothing in this class replaces them.
 */
package com.dranolix.mobile.app.support.ticket.api;

public class TicketApi
{
	/** The stand-in server's address, when set, replaces the code's own (see app.server.url). */
	private static final String BASE_URL 		= System.getProperty("app.server.url") != null
			? System.getProperty("app.server.url") + "/helpdesk" : "https://support.vendor.example";
	private static final String VERSION 		= "v1";	
	private static final String API_URL 		= "/api/" + VERSION;
	private static final String TICKETS 		= "/tickets";
	private static final String SEARCH 			= TICKETS + "/search";
	/**
	 * THREADS, COMMENTS, ATTACHMENTS, SEND_REPLAY and CONVERSATION all embed XIDTICKET, so every
	 * getter built on them returns a template, for example base +
	 * "/api/v1/tickets/XIDTICKET/comments".
	 */
	private static final String THREADS 		= TICKETS + "/XIDTICKET/threads";
	private static final String COMMENTS 		= TICKETS + "/XIDTICKET/comments";
	private static final String ATTACHMENTS 	= TICKETS + "/XIDTICKET/attachments";	
	private static final String SEND_REPLAY		= TICKETS + "/XIDTICKET/sendReply";
	private static final String CHANNELS		= "/channels";
	private static final String CONVERSATION	= TICKETS + "/XIDTICKET/conversations";
	private static final String LIST_PRODUCTS	= "/products?limit=100";
	private static final String CONTACTS		= "/contacts";
	private static final String CONTACTS_SEARCH	= "/search";
	
	public static String getBaseUrl()
	{
		return BASE_URL;
	}	
	
	public static String getTicketsUrl()
	{
		return BASE_URL + API_URL + TICKETS;
	}

	public static String getSearchUrl()
	{
		return BASE_URL + API_URL + SEARCH;
	}

	/**
	 * The query string is already attached, so a caller adding parameters must join them with "&",
	 * not "?"; the same holds for getAttachmentsUrl and getListProductsUrl.
	 */
	public static String getThreadsUrl()
	{
		return BASE_URL + API_URL + THREADS + "?limit=100";
	}

	public static String getThreadUrl()
	{
		return BASE_URL + API_URL + THREADS + "/XIDTHREAD";
	}
	
	public static String getAttachmentsUrl()
	{
		return BASE_URL + API_URL + ATTACHMENTS + "?include=creator&limit=100";
	}		

	public static String getCommentsUrl()
	{
		return BASE_URL + API_URL + COMMENTS;
	}	
	
	public static String getSendReplayUrl()
	{
		return BASE_URL + API_URL + SEND_REPLAY;
	}
	
	public static String getChannelsUrl()
	{
		return BASE_URL + API_URL + CHANNELS;
	}	
	
	public static String getConversationUrl()
	{
		return BASE_URL + API_URL + CONVERSATION;
	}
	
	public static String getListProductsUrl()
	{
		return BASE_URL + API_URL + LIST_PRODUCTS;
	}

	public static String getContacts()
	{
		return BASE_URL + API_URL + CONTACTS;
	}

	/**
	 * Yields base + "/api/v1/contacts/search"; SEARCH is not reused because it sits under the
	 * tickets path.
	 */
	public static String getContactsSearch()
	{
		return BASE_URL + API_URL + CONTACTS + CONTACTS_SEARCH;
	}
	
	/**
	 * Same path as getAttachmentsUrl but without its "?include=creator&limit=100" query.
	 */
	public static String getUploadAttachmentUrl()
	{
		return BASE_URL + API_URL + ATTACHMENTS;		
	}
	
	
}
