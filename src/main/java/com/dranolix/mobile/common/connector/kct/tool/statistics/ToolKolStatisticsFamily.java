/*
 * Lists the KOL statistic families. Four of them, KEY_BY_JAWS, KEY_BY_ADAPTOR, ENGRAVE_BY_JAWS and
 * KEY_BY_CUTTER, are flagged as composed data, and every other constant is not.
 * getTranslationProperty lowercases the constant's name, so KEY_MATCH gives
 * "kct_tool_kol_statistics_key_match".
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public enum ToolKolStatisticsFamily {
	
	MACHINE_BOOT_COUNT,	//0
	FLAT_SINGLE,		//1
	FLAT_DOUBLE,		//2
	FLAT_DOUBLE_ASYMETRIC,	//3
	LASER,			//4
	DIMPLE,			//5
	MIX,			//6
	BIT,			//7
	PUMP,			//8
	TIBBE,			//9
	ANGULAR,		//10
	SPECIAL,		//11
	KEY_MATCH,		//12
	KEY_ACQUIRE,	//13
	KEY_BY_JAWS(true),	//14
	KEY_BY_ADAPTOR(true),	//15
	USE,	//16
	AGE,	//17
	ENGRAVE_BY_JAWS(true),	//18
	KEY_BY_CUTTER(true)		//19
	;

	
	private final static String propertyPrefix = "kct_tool_kol_statistics_";

	ToolKolStatisticsFamily() {
		this.composedData = false;
	}
	ToolKolStatisticsFamily(boolean composedData) {
		this.composedData = composedData;
	}

	public String getTranslationProperty() {
		return propertyPrefix + name().toLowerCase();
	}
	
	private final boolean composedData;

	public boolean isComposedData() {
		return composedData;
	}
	
}
