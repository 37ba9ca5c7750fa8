/*
 * Turns server data into NotificationBean objects: tool notifications from a ToolModelView, an
 * on-hold notice from a Ticket, profile notices from a UserProfileBean and expiry notices from a
 * tool's features. Each builder maps a raw notification type through
 * NotificationType.getNotification and keeps a message id as the title. It then builds the body
 * from translated strings around the serial number, and links the source object and sets a date.
 * Unmapped or unhandled types are skipped, and null input gives an empty list or null.
 */
package com.dranolix.mobile.app.notification;

import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketStatus;
import com.dranolix.mobile.app.tool.ToolDataCheck;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;
import com.dranolix.mobile.common.connector.kct.user.UserNotificationType;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class NotificationBuilder {

	/**
	 * ToolDataCheck.checkData runs on the view before its notification types are read. Types with
	 * no NotificationType mapping, or with no case in the private builder, add nothing.
	 */
	public static List<NotificationBean> build(ToolModelView toolModelView) {
		List<NotificationBean> toolNotifications = new ArrayList<NotificationBean>();
		if(toolModelView != null) {
			ToolDataCheck.checkData(toolModelView);
			for(ToolNotificationType toolNotificationType : toolModelView.getToolNotifications()) {
				NotificationType nt = NotificationType.getNotification(toolNotificationType);
				if(nt != null) {
					NotificationBean notificationBean = build(nt, toolModelView);
					if(notificationBean != null) {
						toolNotifications.add(notificationBean);
					}
				}
			}
		}
		return toolNotifications;
	}
	
	/**
	 * Each case joins a translated prefix, the serial and a translated suffix with spaces. For
	 * example, serial "A17" under NOTIFICATION_UPDATE gives the translated "notify_tool_tool"
	 * text, " A17 ", then the translated "notify_tool_update" text. Any other type returns null.
	 */
	private static NotificationBean build(NotificationType nte, ToolModelView toolModelView) {
		NotificationBean nb = null;
		if(nte != null && toolModelView != null) {
			switch (nte) {
				case NOTIFICATION_MAINTENANCE: {
					nb = new NotificationBean(NotificationCategoryType.TOOL, nte, "notify_inspection", 
							TranslationUtil.getStringByMessageId("notify_tool_tool") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_maintenance"));
					break;
				}
				case NOTIFICATION_UPDATE: {
					nb = new NotificationBean(NotificationCategoryType.TOOL, nte, "notify_updatable", 
							TranslationUtil.getStringByMessageId("notify_tool_tool") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_update"));
					break;
				}
				case NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED: {
					nb = new NotificationBean(NotificationCategoryType.TOOL, nte, "notify_tool_data_not_completed", 
							TranslationUtil.getStringByMessageId("notify_tool_data_tool") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_data_not_complete"));
					break;
				}
				case NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL: {
					nb = new NotificationBean(NotificationCategoryType.TOOL, nte, "notify_not_find_associated_tool", 
							TranslationUtil.getStringByMessageId("notify_tool_data_tool_associated") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_data_not_found"));
					break;
				}
				case NOTIFICATION_TIMEOUT_ALIVE_EXPIRED: {
					nb = new NotificationBean(NotificationCategoryType.TOOL, nte, "notify_tool_timeout_alive_expired",
							TranslationUtil.getStringByMessageId("notify_tool_timeout_alive_expired") + " " + toolModelView.getSerial() + " " + TranslationUtil.getStringByMessageId("notify_tool_data_not_found")
							);
					break;
				}
				default:
					break;
			}
			// setToolModelView fills toolId here, so isToolNotification holds for these TOOL
			// beans.
			if(nb != null) {
				nb.setToolModelView(toolModelView);
				// get the last firmware update date, OR the last tool update date
				String date = toolModelView.getTool().getLast_fw_updated_at();
				date = date != null ? date : toolModelView.getTool().getUpdatedAt();
				nb.setDate(date);
			}
		}
		return nb;
	}
	
	/**
	 * Only an ON_HOLD ticket yields a notification, dated with the ticket's modified time; any
	 * other status or a null ticket returns null.
	 */
	public static NotificationBean build(Ticket ticket) {
		NotificationBean notificationBean = null;
		if(ticket != null) {
			if(ticket.getTicketStatus() == TicketStatus.ON_HOLD) {
				notificationBean = new NotificationBean(NotificationCategoryType.TICKET, NotificationType.NOTIFICATION_TICKET, "ticket_request_on_hold", 
					TranslationUtil.getStringByMessageId("ticket_tool_request") + " " + ticket.getSerialNumber() + " " + TranslationUtil.getStringByMessageId("ticket_tool_request_wait"));
				notificationBean.setTicket(ticket);
				notificationBean.setDate(ticket.getModifiedTime());
			}
		}
		return notificationBean;
	}
	
	/**
	 * Only NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED becomes a bean; setting userId lets
	 * isUserNotification report true when the profile has an id.
	 */
	public static List<NotificationBean> build(UserProfileBean userProfile) {
		List<NotificationBean> userNotifications = new ArrayList<NotificationBean>();
		if(userProfile != null) {
			for(UserNotificationType unt : userProfile.getUserNotifications()) {
				NotificationBean nb = null; 
				NotificationType nt = NotificationType.getNotification(unt);
				if(nt != null) {
					switch (nt) {
						case NOTIFICATION_USER_PROFILE_DATA_NOT_COMPLETED: {
							nb = new NotificationBean(NotificationCategoryType.USER, nt, "notify_user_profile_data_not_completed", 
								TranslationUtil.getStringByMessageId("ticket_user_data_not_complete"));
							break;
						}
						default:
							break;
					}
				}
				if(nb != null) {
					nb.setUserId(userProfile.getId());
					nb.setDate(userProfile.getUpdatedAt());
					userNotifications.add(nb);
				}
				
			}
		}
		return userNotifications;
	}
	
	/**
	 * Builds one bean per expired feature, with an empty title and the fixed untranslated body
	 * "Expired", dated by the feature's active_to. toolModelView may be null, since
	 * setToolModelView then skips the copy. A null or empty feature list gives an empty result.
	 */
	public static List<NotificationBean> build(ToolModelView toolModelView, List<Feature> features) {
		List<NotificationBean> notificationBeans = new ArrayList<NotificationBean>();
		if(features != null && features.size() > 0) {
			for(Feature feature : features) {
				if(feature.isExpired()) {
					NotificationBean nb = new NotificationBean(NotificationCategoryType.FEATURE, NotificationType.NOTIFICATION_FEATURE_EXPIRED, "", 
							"Expired");
					nb.setToolModelView(toolModelView);
					nb.setDate(feature.getActive_to());
					nb.setFeature(feature);
					notificationBeans.add(nb);
				}
			}
		}

		return notificationBeans;
	}

}
