package com.dranolix.sdkw.util;

/**
 *
 * Class which contains a single axis/space/depth bitting
 * 
 */
public class CompactBittingItem {
	/**
	 * Symbol used to identify the single axis/polydent
	 */
	private final String axisSymbol;
	/**
	 * Symbol used to identify the polydent space
	 */
	private final String spaceSymbol;
	/**
	 * Polydepth value for this item
	 */
	private final Object depth;
	/**
	 * Type (symbol/value) expressed by this item
	 */
	private final CompactBittingType type;

	/**
	 * Private constructor for {@link CompactBittingItem}
	 * 
	 * @param axisSymbol
	 *            Symbol used to identify the single axis/polydent
	 * @param spaceSymbol
	 *            Symbol used to identify the polydent space
	 * @param depth
	 *            Polydepth value for this item
	 * @param type
	 *            Type (symbol/value) expressed by this item
	 */
	private CompactBittingItem(String axisSymbol, String spaceSymbol,
			Object depth, CompactBittingType type) {
		// Symbols are not checked here. To survive the string round trip in CompactBittingsUtil,
		// they must not contain ':' or '|'.
		this.axisSymbol = axisSymbol;
		this.spaceSymbol = spaceSymbol;
		this.depth = depth;
		this.type = type;
	}

	/**
	 * Factory method that creates a {@link CompactBittingItem} identified by a
	 * single char
	 * 
	 * @param axisSymbol
	 *            Symbol used to identify the single axis/polydent
	 * @param spaceSymbol
	 *            Symbol used to identify the polydent space
	 * @param depth
	 *            Polydepth value for this item, depth expressed as a single
	 *            char
	 * @return The newly created {@link CompactBittingItem}
	 */
	public static CompactBittingItem createFromSymbol(
			String axisSymbol, String spaceSymbol, char depth) {
		// Kept boxed as Character so getDepth().toString() yields the single char and
		// getDepthAsSymbol can cast back. The constructor is private, so type and boxed class are
		// always paired by these factories.
		return new CompactBittingItem(axisSymbol, spaceSymbol,
				new Character(depth), CompactBittingType.SYMBOL);
	}

	/**
	 * Factory method that creates a {@link CompactBittingItem} identified by an
	 * integer
	 * 
	 * @param axisSymbol
	 *            Symbol used to identify the single axis/polydent
	 * @param spaceSymbol
	 *            Symbol used to identify the polydent space
	 * @param depth
	 *            Polydepth value for this item, depth expressed as an integer
	 * @return The newly created {@link CompactBittingItem}
	 */
	public static CompactBittingItem createFromDepthValue(
			String axisSymbol, String spaceSymbol, int depth) {
		// Kept boxed as Integer so getDepthDepthAsValue can cast back. Text output is the decimal
		// value, e.g. 250 gives "250".
		return new CompactBittingItem(axisSymbol, spaceSymbol,
				new Integer(depth), CompactBittingType.DEPTH_VALUE);
	}
	/**
	 * Factory method that creates a {@link CompactBittingItem} that reference a single axis/polydent but it does not cut.
	 * 
	 * @param axisSymbol
	 *            Symbol used to identify the single axis/polydent
	 * @param spaceSymbol
	 *            Symbol used to identify the polydent space
	 * 
	 * @return The newly created {@link CompactBittingItem}
	 */
	public static CompactBittingItem createNohting(
			String axisSymbol, String spaceSymbol) {
		// Depth is null for NOTHING. Check getType() before using getDepth().
		return new CompactBittingItem(axisSymbol, spaceSymbol,
				null, CompactBittingType.NOTHING);
	}

	/**
	 * @return Symbol used to identify the single axis/polydent
	 */
	public final String getAxisSymbol() {
		return axisSymbol;
	}

	/**
	 * @return Symbol used to identify the polydent space
	 */
	public final String getSpaceSymbol() {
		return spaceSymbol;
	}

	/**
	 * @return Polydepth value for this item, as integer or char again based on
	 *         {@link #getType()}
	 */
	public final Object getDepth() {
		return depth;
	}

	/**
	 * @return Type (symbol/value) expressed by this item
	 */
	public final CompactBittingType getType() {
		return type;
	}

	/**
	 * @return Polydepth value for this item, as char. It will throw a
	 *         {@link NumberFormatException} if type is not
	 *         {@link CompactBittingType#SYMBOL}
	 */
	public char getDepthAsSymbol() {
		// The type is checked before the cast, so a mismatch raises NumberFormatException (the
		// same type the parser throws) instead of ClassCastException.
		if (type != CompactBittingType.SYMBOL) {
			throw new NumberFormatException("Incompatible type");
		}
		return ((Character) this.depth).charValue();
	}
	/**
	 * @return Polydepth value for this item, as int. It will throw a
	 *         {@link NumberFormatException} if type is not
	 *         {@link CompactBittingType#DEPTH_VALUE}
	 */
	public int getDepthDepthAsValue() {
		if (type != CompactBittingType.DEPTH_VALUE) {
			throw new NumberFormatException("Incompatible type");
		}
		return ((Integer) this.depth).intValue();
	}
}
