/*
 * Lists three tool types. getProperty puts a fixed prefix before each key, so STAND_ALONE gives
 * "kct_tool_type_stand-alone".
 */
package com.dranolix.mobile.common.connector.kct.tool;

public enum ToolTypeEnum {
	
	TOOL ("tool"),
	CONSOLE ("console"),
	STAND_ALONE ("stand-alone");

	
	private final static String PREFIX_PROPERTY = "kct_tool_type_";

	ToolTypeEnum(String key) {
		this.key = key;
	}
	
	private final String key;
	
	public String getProperty() {
		return PREFIX_PROPERTY + key;
	}

}
