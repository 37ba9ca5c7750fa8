package com.dranolix.sdkw.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Utils for manipulating strings of compact bittings (bittings descriptors with
 * ids and depth)
 * 
 */
public class CompactBittingsUtil {
	/**
	 * Signature/preamble for CompactBittings Strings
	 */
	private static final char COMPACT_BITTINGS_SIGNATURE = '@';
	/**
	 * Separated char between items in CompactBittings Strings
	 */
	private static final char COMPACT_BITTINGS_ITEMS_SEPARATOR = '|';
	/**
	 * Separated char between data in CompactBittings Strings
	 */
	private static final char COMPACT_BITTINGS_DATA_SEPARATOR = ':';
	/**
	 * Prefix char for axis symbol in CompactBittings Strings
	 */
	private static final char COMPACT_BITTINGS_AXIS_PREFIX = 'a';
	/**
	 * Prefix char for space symbol in CompactBittings Strings
	 */
	private static final char COMPACT_BITTINGS_SPACE_PREFIX = 's';
	/**
	 * Prefix char for symbol depth in CompactBittings Strings
	 */
	private static final char COMPACT_BITTINGS_SYMBOL_PREFIX = 'c';
	/**
	 * Prefix char for numeric depth in CompactBittings Strings
	 */
	private static final char COMPACT_BITTINGS_VALUE_PREFIX = 'v';
	/**
	 * Value char for Nothing in CompactBittings Strings
	 */
	private static final char COMPACT_BITTINGS_NOTHING_PREFIX = '?';

	/**
	 * Checks if the given string is a valid compact bittings string
	 * 
	 * @param input
	 *            The string to check
	 * @return true if input is a valid compact bittings string, false otherwise
	 */
	public static boolean isCompactBittings(String input) {
		// Only the leading '@' is checked. A string that passes can still make
		// stringToCompactBittingArray throw.
		return (input != null && input.length() != 0 && COMPACT_BITTINGS_SIGNATURE == input
				.charAt(0));
	}

	/**
	 * Returns the CompactBittingString equivalent to the given array of
	 * {@link CompactBittingItem}
	 * 
	 * @param items
	 *            Array of {@link CompactBittingItem}
	 * @return Equivalent CompactBittingString
	 */
	public static String compactBittingsArrayToString(CompactBittingItem[] items) {
		// The array itself must not be null. Null entries are skipped and add no separator. An
		// empty or all-null array yields "@", which parses back to an empty array.
		String result = "";
		for (CompactBittingItem item : items) {
			if (item != null) {
				if (result.length() > 0) {
					result += COMPACT_BITTINGS_ITEMS_SEPARATOR;
				}
				result += compactBittingToString(item);
			}
		}

		// The signature is prepended last so that '|' only appears between items, e.g.
		// "@a1:s2:cB|a1:s3:v250".
		return new StringBuilder(1 + result.length()).append(
				COMPACT_BITTINGS_SIGNATURE).append(result).toString();
	}

	/**
	 * Returns the String Prefix for a single {@link CompactBittingItem}
	 * 
	 * @param item
	 *            the {@link CompactBittingItem}
	 * @return The string which identifies axis and space for the given
	 *         {@link CompactBittingItem}
	 */
	private static String compactBittingAxisSpaceToString(
			CompactBittingItem item) {

		// Produces "a<axis>:s<space>:", and the depth part is appended after it. A null symbol is
		// appended as "null".
		return new StringBuilder().append(COMPACT_BITTINGS_AXIS_PREFIX)
				.append(item.getAxisSymbol())
				.append(COMPACT_BITTINGS_DATA_SEPARATOR)
				.append(COMPACT_BITTINGS_SPACE_PREFIX)
				.append(item.getSpaceSymbol())
				.append(COMPACT_BITTINGS_DATA_SEPARATOR).toString();

	}

	/**
	 * Returns the String equivalent for a single {@link CompactBittingItem}
	 * 
	 * @param item
	 *            the {@link CompactBittingItem}
	 * @return The string which identifies the given {@link CompactBittingItem}
	 */
	public static String compactBittingToString(CompactBittingItem item) {

		String output = compactBittingAxisSpaceToString(item);

		// Examples: NOTHING gives "a1:s2:?", SYMBOL 'B' gives "a1:s2:cB", DEPTH_VALUE 250 gives
		// "a1:s2:v250".
		switch (item.getType()) {
		case NOTHING:
			output += COMPACT_BITTINGS_NOTHING_PREFIX;
			break;
		case SYMBOL:
			output += COMPACT_BITTINGS_SYMBOL_PREFIX;
			output += item.getDepth().toString();
			break;
		case DEPTH_VALUE:
			output += COMPACT_BITTINGS_VALUE_PREFIX;
			output += item.getDepth().toString();
			break;
		default:
			return null;
		}

		return output;
	}

	/**
	 * Parses a CompactBittingString into a array of {@link CompactBittingItem}
	 * 
	 * @param input
	 *            CompactBittingString
	 * @return Array of {@link CompactBittingItem}
	 * @throws NumberFormatException
	 */
	public static CompactBittingItem[] stringToCompactBittingArray(String input)
			throws NumberFormatException {
		// Null or empty input yields an empty array without throwing. "@" alone also yields an
		// empty array.
		if (input == null || input.length() == 0) {
			return new CompactBittingItem[] {};
		}
		if (input.charAt(0) != COMPACT_BITTINGS_SIGNATURE) {
			throw new NumberFormatException("Missing Signature");
		}
		String readString = input.substring(1);
		List<CompactBittingItem> itemList = new ArrayList<CompactBittingItem>();
		if (readString.length() > 0) {
			// split takes a regex, so '|' must be escaped. Empty segments from "||" or a trailing
			// '|' are skipped below.
			String[] items = readString.split("\\" + "|");
			for (String item : items) {
				if (item.length() > 0) {
					itemList.add(parseCompactBittingItem(item));
				}

			}
		}
		return toArrayOfCompactBittingItems(itemList);
	}

	/**
	 * Parses a single CompactBittingItemString into a {@link CompactBittingItem}
	 * 
	 * @param input
	 *            CompactBittingItemString
	 * @return {@link CompactBittingItem}
	 * @throws NumberFormatException
	 */
	public static CompactBittingItem parseCompactBittingItem(String input)
			throws NumberFormatException {
		// parses data
		String[] keyData = input.split("" + COMPACT_BITTINGS_DATA_SEPARATOR);
		// Fields may appear in any order. A repeated prefix overwrites the earlier value, unknown
		// prefixes and empty segments are ignored, and a bare "a" gives an empty axis symbol.
		String axisSymbol = null;
		String spaceSymbol = null;
		String depthText = null;
		CompactBittingType type = null;
		for (String data : keyData) {
			if (data.length() > 0) {
				switch (data.charAt(0)) {
				case COMPACT_BITTINGS_AXIS_PREFIX:
					// axis
					axisSymbol = data.substring(1);
					break;
				case COMPACT_BITTINGS_SPACE_PREFIX:
					// space
					spaceSymbol = data.substring(1);
					break;
				case COMPACT_BITTINGS_SYMBOL_PREFIX:
					// symbol
					type = CompactBittingType.SYMBOL;
					depthText = data.substring(1);
					break;
				case COMPACT_BITTINGS_VALUE_PREFIX:
					// value
					type = CompactBittingType.DEPTH_VALUE;
					depthText = data.substring(1);
					break;
				case COMPACT_BITTINGS_NOTHING_PREFIX:
					// nothing (does not cut assigned axis/polydent)
					type = CompactBittingType.NOTHING;
					depthText="?";
					break;
				}
			}
		}
		// performs sanity check
		if (type == null) {
			throw new NumberFormatException("Unable to parse type");
		}
		if (axisSymbol == null) {
			throw new NumberFormatException("Unable to parse axis Symbol");
		}
		if (spaceSymbol == null) {
			throw new NumberFormatException("Unable to parse space Symbol");
		}
		CompactBittingItem cmpItem = null;
		switch (type) {
		case NOTHING:
			cmpItem = CompactBittingItem.createNohting(axisSymbol, spaceSymbol);

			break;
		case SYMBOL:
			String depthSymbol = depthText.toString();
			if (depthSymbol == null) {
				throw new NumberFormatException("Unable to parse depth Symbol");
			}
			// Exactly one char is allowed: "cB" is accepted, while "c" and "cAB" are rejected.
			if (depthSymbol.length() != 1) {
				throw new NumberFormatException(
						"Unable to parse depth Symbol: only single char allowed");
			}
			cmpItem = CompactBittingItem.createFromSymbol(axisSymbol,
					spaceSymbol, depthSymbol.charAt(0));
			break;
		case DEPTH_VALUE:
			String depth = depthText.toString();
			// Throws NumberFormatException for "v", "vx" or a value beyond int range. A negative
			// value such as "v-5" is accepted.
			cmpItem = CompactBittingItem.createFromDepthValue(axisSymbol,
					spaceSymbol, Integer.parseInt(depth));
			break;
		default:
			throw new NumberFormatException("generic error");
		}

		return cmpItem;
	}

	/**
	 * Converts a list of {@link CompactBittingItem} into an array
	 * 
	 * @param list
	 *            List of {@link CompactBittingItem}
	 * @return Array of {@link CompactBittingItem}
	 */
	public static CompactBittingItem[] toArrayOfCompactBittingItems(
			List<CompactBittingItem> list) {
		return list.toArray(new CompactBittingItem[list.size()]);
	}
}
