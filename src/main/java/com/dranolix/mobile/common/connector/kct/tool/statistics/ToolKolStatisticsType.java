package com.dranolix.mobile.common.connector.kct.tool.statistics;

/**
 * The types flagged true are exactly those whose field constants also pass composedData true.
 */
public enum ToolKolStatisticsType {
	
	BOOT,
	KEY_CUT,
	KEY_DECODE,
	KEY_READ,
	KEY_MATCH,
	KEY_ACQUIRE,
	KEY_BY_JAW(true), // Numero di chiavi tagliate/decodificate per morsetto
	KEY_BY_ADAPTOR(true), // Numero di chiavi tagliate/decodificate per adattore
	USE,
	AGE,
	ENGRAVE_BY_JAWS(true), // Numero di gravature per morsetto 
	KEY_BY_CUTTER(true), // Numero di chiavi tagliate per fresa
	;
	
	/**
	 * This prefix is shared with ToolKolStatisticsField, so "AGE" here and the AGE field both map
	 * to "kct_tool_kol_statistics_age".
	 */
	private final static String propertyPrefix = "kct_tool_kol_statistics_";
	private final boolean composedData;
	
	ToolKolStatisticsType()
	{
		this.composedData = false;
	}

	ToolKolStatisticsType(boolean composedData)
	{
		this.composedData = composedData;
	}
	
	public String getTranslationProperty()
	{
		return propertyPrefix + this.name().toLowerCase();
	}
	
	public boolean isComposedData()
	{
		return composedData;
	}
}
