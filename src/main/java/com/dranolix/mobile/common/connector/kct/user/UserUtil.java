package com.dranolix.mobile.common.connector.kct.user;

import com.dranolix.mobile.common.connector.kct.response.KctResponseFields;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks on user data made before any request.
 */
public class UserUtil extends ResponseParser {

	/** local@domain.tld, with no spaces */
	private static final Pattern EMAIL_PATTERN = Pattern.compile(
			"^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");

	public static boolean isUserEmailValid(String email) {
		return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
	}

	/**
	 * Any non-empty password can be sent; the server decides whether it is right.
	 */
	public static boolean isUserPasswordValid(String password) {
		return password != null && !password.isEmpty();
	}

	/**
	 * True only when the response is a JSON object whose "ok" is true.
	 */
	public static boolean getResponseOK(String response) {
		try {
			Boolean ok = getBooleanObj(new JSONObject(response), KctResponseFields.OK);
			return ok != null && ok;
		} catch (JSONException | NullPointerException e) {
			return false;
		}
	}
}
