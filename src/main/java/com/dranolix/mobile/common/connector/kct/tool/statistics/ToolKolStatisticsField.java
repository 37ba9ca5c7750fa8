/*
 * Fixed catalogue of the counters a tool reports, each tied to a position in the reported array, a
 * family, a type, a human-readable label and a composed-data flag. Positions run from 0 to 41 in
 * declaration order. ToolKolStatisticsParser maps array index i to the constant whose pos is i, so
 * the pos values must match the device's array layout. Lookups scan values() linearly. Translation
 * keys are built from the constant name, so renaming a constant changes its key.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public enum ToolKolStatisticsField {
	/**
	 * Each constant gives pos, family, type and label, and the four-argument constructor leaves
	 * composedData false. Each family pairs with each type at most once, so getField never has two
	 * candidates.
	 */
	MACHINE_BOOT_COUNT(0, ToolKolStatisticsFamily.MACHINE_BOOT_COUNT, ToolKolStatisticsType.BOOT, "N° di avvii"),
	FLAT_SINGLE_CUT(1, ToolKolStatisticsFamily.FLAT_SINGLE, ToolKolStatisticsType.KEY_CUT, "N° chiavi piatte singololato tagliate"),
	FLAT_SINGLE_DEC(2, ToolKolStatisticsFamily.FLAT_SINGLE, ToolKolStatisticsType.KEY_DECODE, "N° chiavi piatte singololato decodificate"),
	FLAT_SINGLE_READ(3, ToolKolStatisticsFamily.FLAT_SINGLE, ToolKolStatisticsType.KEY_READ, "N° chiavi piatte singolo lato lette"),
	FLAT_DOUBLE_CUT(4, ToolKolStatisticsFamily.FLAT_DOUBLE, ToolKolStatisticsType.KEY_CUT, "N° chiavi piatte doppio lato tagliate"),
	FLAT_DOUBLE_DEC(5, ToolKolStatisticsFamily.FLAT_DOUBLE, ToolKolStatisticsType.KEY_DECODE, "N° chiavi piatte doppio lato decodificate"),
	FLAT_DOUBLE_READ(6, ToolKolStatisticsFamily.FLAT_DOUBLE, ToolKolStatisticsType.KEY_READ, "N° chiavi piatte doppio lato lette"),
	FLAT_DOUBLE_ASYMETRIC_CUT(7, ToolKolStatisticsFamily.FLAT_DOUBLE_ASYMETRIC, ToolKolStatisticsType.KEY_CUT, "N° chiavi piatte doppio lato asimmetriche tagliate"),
	FLAT_DOUBLE_ASYMETRIC_DEC(8, ToolKolStatisticsFamily.FLAT_DOUBLE_ASYMETRIC, ToolKolStatisticsType.KEY_DECODE, "N° chiavi piatte doppio lato asimmetrichede codificate"),
	FLAT_DOUBLE_ASYMETRIC_READ(9, ToolKolStatisticsFamily.FLAT_DOUBLE_ASYMETRIC, ToolKolStatisticsType.KEY_READ, "N° chiavi piatte doppio lato asimmetriche lette"),
	LASER_CUT(10, ToolKolStatisticsFamily.LASER, ToolKolStatisticsType.KEY_CUT, "N° chiavi laser lette"),
	LASER_DEC(11, ToolKolStatisticsFamily.LASER, ToolKolStatisticsType.KEY_DECODE, "N° chiavi laser decodificate"),
	LASER_READ(12, ToolKolStatisticsFamily.LASER, ToolKolStatisticsType.KEY_READ, "N° chiavi laser lette ( per sviluppi futuri)"),
	DIMPLE_CUT(13, ToolKolStatisticsFamily.DIMPLE, ToolKolStatisticsType.KEY_CUT, "N° chiavi punzonate tagliate"),
	DIMPLE_DEC(14, ToolKolStatisticsFamily.DIMPLE, ToolKolStatisticsType.KEY_DECODE, "N° chiavi punzonate decodificate"),
	DIMPLE_READ(15, ToolKolStatisticsFamily.DIMPLE, ToolKolStatisticsType.KEY_READ, "N° chiavi punzonate lette( per sviluppi futuri)"),
	MIX_CUT(16, ToolKolStatisticsFamily.MIX, ToolKolStatisticsType.KEY_CUT, "N° chiavi mix tagliate"),
	MIX_DEC(17, ToolKolStatisticsFamily.MIX, ToolKolStatisticsType.KEY_DECODE, "N° chiavi mix decodificate"),
	MIX_READ(18, ToolKolStatisticsFamily.MIX, ToolKolStatisticsType.KEY_READ, "N° chiavi mix lette (per sviluppi futuri)"),
	BIT_CUT(19, ToolKolStatisticsFamily.BIT, ToolKolStatisticsType.KEY_CUT, "N° chiavi bit tagliate"),
	BIT_DEC(20, ToolKolStatisticsFamily.BIT, ToolKolStatisticsType.KEY_DECODE, "N° chiavi bit decodificate"),
	BIT_READ(21, ToolKolStatisticsFamily.BIT, ToolKolStatisticsType.KEY_READ, "N° chiavi bit lette"),
	PUMP_CUT(22, ToolKolStatisticsFamily.PUMP, ToolKolStatisticsType.KEY_CUT, "N° chiavi pompa tagliate"),
	PUMP_DEC(23, ToolKolStatisticsFamily.PUMP, ToolKolStatisticsType.KEY_DECODE, "N° chiavi pompa decodificate"),
	PUMP_READ(24, ToolKolStatisticsFamily.PUMP, ToolKolStatisticsType.KEY_READ, "N° chiavi pompa lette"),
	TIBBE_CUT(25, ToolKolStatisticsFamily.TIBBE, ToolKolStatisticsType.KEY_CUT, "N° chiavi tibbe tagliate"),
	TIBBE_DEC(26, ToolKolStatisticsFamily.TIBBE, ToolKolStatisticsType.KEY_DECODE, "N° chiavi tibbe decodificate"),
	TIBBE_READ(27, ToolKolStatisticsFamily.TIBBE, ToolKolStatisticsType.KEY_READ, "N° chiavi tibbe lette (per sviluppi futuri)"),
	ANGULAR_CUT(28, ToolKolStatisticsFamily.ANGULAR, ToolKolStatisticsType.KEY_CUT, "N° chiavi angolari tagliate"),
	ANGULAR_DEC(29, ToolKolStatisticsFamily.ANGULAR, ToolKolStatisticsType.KEY_DECODE, "N° chiavi angolari decodificate"),
	ANGULAR_READ(30, ToolKolStatisticsFamily.ANGULAR, ToolKolStatisticsType.KEY_READ, "N° chiavi angolari lette (per sviluppi futuri)"),
	SPECIAL_CUT(31, ToolKolStatisticsFamily.SPECIAL, ToolKolStatisticsType.KEY_CUT, "N° chiavi speciali tagliate"),
	SPECIAL_DEC(32, ToolKolStatisticsFamily.SPECIAL, ToolKolStatisticsType.KEY_DECODE, "N° chiavi speciali decodificate"),
	SPECIAL_READ(33, ToolKolStatisticsFamily.SPECIAL, ToolKolStatisticsType.KEY_READ, "N° chiavi speciali lette"),
	KEY_MATCH(34, ToolKolStatisticsFamily.KEY_MATCH, ToolKolStatisticsType.KEY_MATCH, "N° chiavi lette con match (CBR)"),
	KEY_ACQUIRE(35, ToolKolStatisticsFamily.KEY_ACQUIRE, ToolKolStatisticsType.KEY_ACQUIRE, "N° chiavi acquisite (CBR)"),
	/**
	 * KEYBYJAWS, KEYBYADAPTOR, ENGRAVE_BY_JAW and KEY_BY_CUTTER are the only constants built with
	 * composedData true, and each matches a type that is also flagged composed.
	 */
	KEYBYJAWS(36, ToolKolStatisticsFamily.KEY_BY_JAWS, ToolKolStatisticsType.KEY_BY_JAW, "N° chiavi tagliate/decodificate per morsetto", true),
	KEYBYADAPTOR(37, ToolKolStatisticsFamily.KEY_BY_ADAPTOR, ToolKolStatisticsType.KEY_BY_ADAPTOR, "N° chiavi tagliate/decodificate per adapter", true),
	USE(38, ToolKolStatisticsFamily.USE, ToolKolStatisticsType.USE, "N° totale dichiavi tagliate/decodificate/lette"),
	AGE(39, ToolKolStatisticsFamily.AGE, ToolKolStatisticsType.AGE, "N° di ore di lavoro"),
	ENGRAVE_BY_JAW(40, ToolKolStatisticsFamily.ENGRAVE_BY_JAWS, ToolKolStatisticsType.ENGRAVE_BY_JAWS, "N° di gravature", true),
	KEY_BY_CUTTER(41, ToolKolStatisticsFamily.KEY_BY_CUTTER, ToolKolStatisticsType.KEY_BY_CUTTER, "N° di chiavi tagliate per fresa", true);
	
	/**
	 * Index in the reported array. It is unique and equals the ordinal here, but callers read it
	 * through getPos, so constants can be reordered without changing the array mapping as long as
	 * pos stays the same.
	 */
	private final int pos;
	private final ToolKolStatisticsFamily family;
	private final ToolKolStatisticsType type;
	private final String description;
	/**
	 * Set for counters whose value is composed data. Filters read it through hasComposedData.
	 */
	private final boolean composedData;
	/**
	 * The same prefix is used by ToolKolStatisticsType, so field and type keys share one
	 * namespace: the field USE and the type USE both map to kct_tool_kol_statistics_use.
	 */
	private final static String propertyPrefix = "kct_tool_kol_statistics_";
	
	ToolKolStatisticsField(int pos, ToolKolStatisticsFamily family, ToolKolStatisticsType type, String description)
	{
		this.pos = pos;
		this.family = family;
		this.type = type;
		this.description = description;
		this.composedData = false;
	}
	
	ToolKolStatisticsField(int pos, ToolKolStatisticsFamily family, ToolKolStatisticsType type, String description, boolean composedData)
	{
		this.pos = pos;
		this.family = family;
		this.type = type;
		this.description = description;
		this.composedData = composedData;
	}

	public int getPos()
	{
		return pos;
	}

	public ToolKolStatisticsType getType()
	{
		return type;
	}

	public ToolKolStatisticsFamily getFamily()
	{
		return family;
	}

	public boolean isComposedData()
	{
		return composedData;
	}

	public String getDescription()
	{
		return description;
	}
	
	public String getTranslationProperty()
	{
		// Appends the lower-cased constant name to the prefix, so FLAT_DOUBLE_CUT gives
		// kct_tool_kol_statistics_flat_double_cut.
		return propertyPrefix + this.name().toLowerCase();
	}

	/**
	 * Maps an array index from the device response to its counter. It returns null for any
	 * position without a constant, such as 42 or -1, and the parser skips those entries.
	 */
	public static ToolKolStatisticsField getFieldByPos(int pos)
	{
		for (ToolKolStatisticsField value : values()) {
			if (value.getPos() == pos)
				return value;
		}
		return null;
	}
	
	/**
	 * Counts the constants, 42 here, which is one past the highest position.
	 */
	public static int numberOfFields()
	{
		return values().length;
	}

	/**
	 * Returns the constant matching both family and type, or null when no such pair exists, e.g.
	 * the MACHINE_BOOT_COUNT family with KEY_CUT. A null argument matches nothing, because every
	 * constant has a non-null family and type.
	 */
	public static ToolKolStatisticsField getField(ToolKolStatisticsFamily family, ToolKolStatisticsType type)
	{
		for (ToolKolStatisticsField value : values()) {
			if (value.getFamily() == family && value.getType() == type)
				return value;
		}
		return null;
	}
}
