/*
 * Lists crack types, each with a code and a display name. getToolCrackStatisticsField compares
 * codes case-sensitively and returns OTHER for any code that matches nothing, including null and
 * "Texas". getTranslationProperty puts a prefix before the code, so DST80 gives
 * "kct_tool_crack_statistics_dst80".
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public enum ToolCrackStatisticsField {

	TEXAS ("texas", "Texas"),
	PHILIPS ("philips", "Philips"),
	MEAGMOS ("megamos", "Megamos"),
	DST80 ("dst80", "DST 80"),
	TOYOTA_G ("toyotag", "Toyota G"),
	TOYOTA_H ("toyotah", "Toyota H"),
	OTHER ("other", "Other");	//Keep it always last!
	
	private final static String propertyPrefix = "kct_tool_crack_statistics_";

	ToolCrackStatisticsField(String code, String name) {
		this.code = code;
		this.name = name;
	}
	
	private final String code;
	private final String name;

	public String getCode() {
		return code;
	}

	public String getTranslationProperty() {
		return propertyPrefix + getCode();
	}

	public String getName() {
		return name;
	}
	
	public static ToolCrackStatisticsField getToolCrackStatisticsField(String code) {
		ToolCrackStatisticsField[] fields = ToolCrackStatisticsField.values();
		for (ToolCrackStatisticsField field : fields)
			if (field.getCode().equals(code))
				return field;
		return OTHER;
	}
	
}
