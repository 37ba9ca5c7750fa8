package com.dranolix.sdkw.util;

/**
 * 
 * enum with type of cut for a {@link CompactBittingItem}
 *
 */
public enum CompactBittingType {
	/**
	 * bitting expressed as a char symbol
	 */
	SYMBOL,
	/**
	 * bitting expressed as a numeric polydepth
	 */
	DEPTH_VALUE,
	/**
	 * space does not cut an axis/polydent
	 */
	NOTHING
}
