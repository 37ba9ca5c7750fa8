/*
 * Category of a notification with the lowercase code it is known by; getCategoryType maps a code
 * back, giving NONE for null or an unknown code.
 */
package com.dranolix.mobile.app.notification;

public enum NotificationCategoryType {
	USER("user"),
	TOOL("tool"),
	FEATURE("feature"),
	TICKET("ticket"),
	NONE("none");
	
	private final String code;
	
	private NotificationCategoryType(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return code;
	}
	
	public static NotificationCategoryType getCategoryType(String code) {
		if(code != null) {
			for(NotificationCategoryType ent : NotificationCategoryType.values()) {
				if(ent.getCode().equals(code)) {
					return ent;
				}
			}
		}
		return NotificationCategoryType.NONE;
	}
	
}
