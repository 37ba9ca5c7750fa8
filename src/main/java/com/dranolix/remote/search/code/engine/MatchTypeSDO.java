package com.dranolix.remote.search.code.engine;

/**
 * Tipologie di match nell'associazione da normalizedCode a seriali
 */
public enum MatchTypeSDO {
	/**
	 * Reordering these constants changes their ordinal() values and compareTo results.
	 */
	none, partial, full, exact;
}
