/*
 * Holds one user-facing notification: its category and type, fixed at construction, along with
 * title and body text, read state, a date string and a link to the tool, ticket, user or feature
 * it concerns. setToolModelView, setTicket and setFeature copy identifying values (ids, serial
 * number, codes, a display title) out of the object they are given. Those flat fields can then be
 * kept and read without the object. Each is...Notification check needs both the matching category
 * and the matching link to be set.
 */
package com.dranolix.mobile.app.notification;

import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.Date;

public class NotificationBean {

	private final NotificationType notificationType;
	/**
	 * New notifications start unread.
	 */
	private NotificationUserState state = NotificationUserState.NOT_READED;
	private final NotificationCategoryType categoryType;
	private String title;
	private String body;
	/**
	 * Starts as an empty string rather than null; getDateFromServer parses it through
	 * DateTimeUtil.
	 */
	private String date = "";
	
	private Long toolId;
	private ToolModelView toolModelView;
	
	private String serialNumber;
	private String toolModelCode;
	
	private String ticketId;
	private Ticket ticket;
	
	private Long userId;
	
	/**
	 * Display title taken from the linked tool or ticket; whichever of setToolModelView and
	 * setTicket runs last wins, as both also overwrite serialNumber.
	 */
	private String specificTitle;
	
	private boolean notified;
	
	private Feature feature;
	private String featureCode;
	private String featureGroupCode;
	private Long featureId;
	
	/**
	 * The key argument is stored as the title; NotificationBuilder passes a message id such as
	 * "notify_inspection" there and the translated text as message.
	 */
	public NotificationBean(NotificationCategoryType categoryType, NotificationType notificationType, String key, String message) {
		this.categoryType = categoryType;
		this.notificationType = notificationType;
		this.title = key;
		this.body = message;
	}
	
	public NotificationType getNotificationType() {
		return notificationType;
	}
	
	public NotificationCategoryType getCategoryType() {
		return categoryType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
	
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
	public Date getDateFromServer() {
		return DateTimeUtil.getDateFromServerResponse(getDate());
	}
	
	/**
	 * Copies id, serial and model code only when a tool is present; a null view clears
	 * toolModelView but leaves earlier copied values. For name view "X200" and serial "A17" the
	 * specific title becomes "X200 A17".
	 */
	public void setToolModelView(ToolModelView toolModelView) {
		this.toolModelView = toolModelView;
		if(toolModelView != null && toolModelView.getTool() != null) {
			this.toolId = toolModelView.getTool().getId();
			this.serialNumber = toolModelView.getTool().getSerial();
			this.toolModelCode = toolModelView.getToolModel().getCode();
			
			this.specificTitle = toolModelView.getNameView() + " " + toolModelView.getTool().getSerial();
		}
	}
	
	public ToolModelView getToolModelView() {
		return toolModelView;
	}
	
	public Ticket getTicket() {
		return ticket;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
		if(ticket != null) {
			this.ticketId = ticket.getId();
			this.serialNumber = ticket.getSerialNumber();
			this.specificTitle = ticket.getViewTitle();
		}
	}

	public NotificationUserState getState() {
		return state;
	}

	public void setState(NotificationUserState state) {
		this.state = state;
	}
	
	/**
	 * True only when both the link id is set and the category matches, so a TOOL bean whose toolId
	 * was never set reports false.
	 */
	public boolean isToolNotification() {
		return toolId != null && getCategoryType() == NotificationCategoryType.TOOL;
	}
	
	public boolean isTicketNotification() {
		return ticketId != null && getCategoryType() == NotificationCategoryType.TICKET;
	}
	
	public boolean isUserNotification() {
		return userId != null && getCategoryType() == NotificationCategoryType.USER;
	}
	
	public boolean isFeatureNotification() {
		return feature != null && getCategoryType() == NotificationCategoryType.FEATURE;
	}
	
	public Long getToolId() {
		return toolId;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setToolId(Long toolId) {
		this.toolId = toolId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getToolModelCode() {
		return toolModelCode;
	}

	public void setToolModelCode(String toolModelCode) {
		this.toolModelCode = toolModelCode;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	public String getSpecificTitle() {
		return specificTitle;
	}
	
	public void setSpecificTitle(String specificTitle) {
		this.specificTitle = specificTitle;
	}

	public boolean isNotified() {
		return notified;
	}

	public void setNotified(boolean notified) {
		this.notified = notified;
	}
	
	public Feature getFeature() {
		return feature;
	}
	
	/**
	 * Requires a non-null feature, because its code, group code and id are copied at once.
	 */
	public void setFeature(Feature feature) {
		this.feature = feature;
		// save fields for db saving
		this.featureCode = feature.getCode();
		this.featureGroupCode = feature.getGroup_code();
		this.featureId = feature.getFeature_id();
	}
	
	public String getFeatureCode() {
		return featureCode;
	}
	
	public void setFeatureCode(String featureCode) {
		this.featureCode = featureCode;
	}
	
	public String getFeatureGroupCode() {
		return featureGroupCode;
	}
	
	public void setFeatureGroupCode(String featureGroupCode) {
		this.featureGroupCode = featureGroupCode;
	}
	
	public Long getFeatureId() {
		return featureId;
	}
	
	public void setFeatureId(Long featureId) {
		this.featureId = featureId;
	}
	
}
