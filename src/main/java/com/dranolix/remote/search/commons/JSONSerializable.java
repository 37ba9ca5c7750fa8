/*
 * Defines how an object is converted to a JSONObject and how its state is loaded back from one.
 */
package com.dranolix.remote.search.commons;

import org.json.JSONException;
import org.json.JSONObject;

public interface JSONSerializable {
	JSONObject getJSON() throws JSONException;
	void load(JSONObject obj) throws JSONException;
}
