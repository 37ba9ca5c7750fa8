/*
 * Lists every request kind the remote side can ask for, each bound at construction to a fixed
 * category from the nested type enum, so callers can branch on a request's category through
 * getType instead of on the individual constant.
 */
package com.dranolix.KLRemote.server;

/**
 * Constants are grouped by category only by the comments between them; the argument passed to each
 * constructor is what getType actually reports, so GET_CNC_BOARD_INFO counts as UTILITY and WHOIAM
 * as OTHER.
 */
public enum KLRemoteAvailableRequest {

	// parameters
	GET_PARAMETER (KLRemoteAvailableRequestType.PARAMETERS),
	SET_PARAMETER (KLRemoteAvailableRequestType.PARAMETERS),

	// utilities
	UTILITY_DISPLAY_ON (KLRemoteAvailableRequestType.UTILITY),
	UTILITY_DISPLAY_OFF (KLRemoteAvailableRequestType.UTILITY),
	UTILITY_REBOOT (KLRemoteAvailableRequestType.UTILITY),
	UTILITY_SHUTDOWN (KLRemoteAvailableRequestType.UTILITY),
	UTILITY_RESTART (KLRemoteAvailableRequestType.UTILITY),
	GET_CNC_BOARD_INFO (KLRemoteAvailableRequestType.UTILITY),

	// calibrations
	CALIBRATE_TRACER (KLRemoteAvailableRequestType.CALIBRATION),
	ADJUST_TRACER (KLRemoteAvailableRequestType.CALIBRATION),
	CALIBRATE_JAW (KLRemoteAvailableRequestType.CALIBRATION),
	
	
	// search database data
	GET_REGIONS (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_ALIAS_TYPE (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_ALL_CARDS (KLRemoteAvailableRequestType.SEARCH_DATA),
	FIND_CARD_BY_FILTER (KLRemoteAvailableRequestType.SEARCH_DATA),
	FIND_CARD_INSTANCE_ID_BY_FILTER (KLRemoteAvailableRequestType.SEARCH_DATA),

	GET_ALL_SERIAL_NUMBER (KLRemoteAvailableRequestType.SEARCH_DATA),
	FIND_SERIAL_NUMBER_BY_FILTER (KLRemoteAvailableRequestType.SEARCH_DATA),
	FIND_SERIAL_NUMBER_BY_ID (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_ALL_CYLINDER (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_SERIAL_NUMBER_BY_CYLINDER (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_SERIAL_NUMBERS_BY_CARD (KLRemoteAvailableRequestType.SEARCH_DATA),

	GET_MAKES_BY_FILTER (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_MODELS_BY_FILTER (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_VEHICLE_DETAILS_BY_VEHICLE_ID (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_SERIES_BY_MAKE_AND_MODEL (KLRemoteAvailableRequestType.SEARCH_DATA),

	GET_ALL_KEYBLANK (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_SERIAL_NUMBERS_BY_KEYBLANK (KLRemoteAvailableRequestType.SEARCH_DATA),	
	GET_KEYBLANK_BY_MANUFACTURER_ID (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_MANUFACTURER_BY_SERIAL_ALIAS (KLRemoteAvailableRequestType.SEARCH_DATA),

	GET_BITTINGS_FROM_CODE (KLRemoteAvailableRequestType.SEARCH_DATA),
	GET_CODE_FROM_BITTINGS (KLRemoteAvailableRequestType.SEARCH_DATA), 
	CODE_SEARCH (KLRemoteAvailableRequestType.SEARCH_DATA),
	
	// version
	CHECK_VERSION (KLRemoteAvailableRequestType.VERSION),
	CURRENT_VERSION (KLRemoteAvailableRequestType.VERSION),
	
	WHOIAM (KLRemoteAvailableRequestType.OTHER),
	GET_SW_DB_VERSION (KLRemoteAvailableRequestType.OTHER);

	/**
	 * Set once in the constructor and final, so a constant's category cannot change at run time.
	 */
	private final KLRemoteAvailableRequestType type;

	/**
	 * Enum constructors are implicitly private; each constant's parenthesised argument is passed
	 * here.
	 */
	private KLRemoteAvailableRequest(KLRemoteAvailableRequestType type) {
		this.type = type;
	}
	
	/**
	 * Returns the category given in the constant's declaration, for example SEARCH_DATA for
	 * CODE_SEARCH.
	 */
	public KLRemoteAvailableRequestType getType() {
		return type;
	}
	
	/**
	 * Category values; each request constant carries exactly one of them.
	 */
	public enum KLRemoteAvailableRequestType {
		PARAMETERS,
		UPDATE,
		UTILITY,
		DIAGNOSIS,
		CALIBRATION,
		SEARCH_DATA,
		VERSION,
		OTHER;
	}
}
