/*
 * Defines string keys for a notification's values, such as type, category, title, body, date,
 * state and the tool, ticket, user and feature links. The constants are protected, so only this
 * package and subclasses can read them.
 */
package com.dranolix.mobile.app.notification;

public class NotificationFields {
	
	protected final static String TYPE = "type";
	protected final static String CATEGORY = "category";
	
	protected final static String TITLE = "title";
	protected final static String BODY = "body";
	protected final static String DATE = "date";
	protected final static String NOTIFIED = "notified";
	
	protected final static String TOOL_ID = "tool_id";
	protected final static String SPECIFIC_TITLE = "specific_title";
	protected final static String SERIALNUMBER = "serialnumber";
	
	protected final static String TICKET_ID = "ticket_id";
	
	protected final static String STATE = "state";
	
	protected final static String USER_ID = "user_id";
	
	protected final static String FEATURE_CODE = "feature_code";
	protected final static String FEATURE_GROUP_CODE = "feature_group_code";
	protected final static String FEATURE_ID = "feature_id";
	
}
