/*
 * Holds the JSON key names as protected constants, so only this package and subclasses can read
 * them.
 */
package com.dranolix.mobile.common.connector.kct.wholesaler;

/**
 * JSON keys read by WholesalerParser.
 */
public class WholesalerFields {
	protected static final String ID = "id";
	protected static final String CODE = "code";
	protected static final String NAME = "name";
	protected static final String DESCRIPTION = "description";
	protected static final String STATE = "state";
	protected static final String PHONE = "phone";
	protected static final String EMAIL = "email";
	/**
	 * The one snake-case key; the others are single lowercase words.
	 */
	protected static final String USER_VISIBLE = "user_visible";
}
