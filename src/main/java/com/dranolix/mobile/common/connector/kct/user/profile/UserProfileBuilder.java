/*
 * Builds a one-key JSON object from a profile field's code and a value, for a network request.
 * buildJsonData only serializes what build returns.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

import org.json.JSONObject;

/** Build a user profile json string */
public class UserProfileBuilder {
	
	/**
	 * For a field whose code is lang and the value "en", this returns {"lang":"en"}.
	 */
	public static String buildJsonData(UserProfileField userProfileField, Object value){
		return build(userProfileField, value).toString();
	}
	
	/**
	 * @return json object ready for network request
	 */
	public static JSONObject build(UserProfileField userProfileField, Object value){
		try{
			JSONObject json = new JSONObject();
			
			// Only String, Boolean, Integer, Float and Long are stored; a null or any other type,
			// such as a Double, leaves the object empty, giving {}.
			if (value instanceof String) {
				json.put(userProfileField.getCode(), (String)value);
			}
			else if (value instanceof Boolean) {
				json.put(userProfileField.getCode(), (Boolean)value);
			}
			else if (value instanceof Integer) {
				json.put(userProfileField.getCode(), (Integer)value);
			}
			else if (value instanceof Float) {
				json.put(userProfileField.getCode(), (Float)value);
			}
			else if (value instanceof Long) {
				json.put(userProfileField.getCode(), (Long)value);
			}
						
			return json;
		}
		catch(Throwable e){
			// Any throwable from put is rethrown unchanged, so callers need no checked-exception
			// handling.
			throw sneakyThrow(e);
		}
	}

	/** Rethrows the given throwable unchanged, without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates while the compiler treats
		// it as unchecked.
		throw (T) thrown;
	}

}
