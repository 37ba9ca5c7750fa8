/*
 * Builds UtilUrl objects from JSON text holding either one object or an array. Every object goes
 * through the private parse(JSONObject), which copies six fields with ResponseParser getters and
 * returns null when the id is missing. The array path drops those null results. Text that cannot
 * be parsed at the top level yields null instead of an exception.
 */
package com.dranolix.mobile.common.connector.kct.utilurls;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilUrlsParser extends ResponseParser {

	public static UtilUrl parseUtilUrl(String result) {
		try {
			JSONObject jUtilUrl = new JSONObject(result);
			return parse(jUtilUrl);

		} catch (JSONException e) {
			e.printStackTrace();
			// Null here means the text was not a JSON object, but parse also returns null for an
			// object without an id, so callers see both cases the same way.
			return null;
		}
	} 
	
	public static List<UtilUrl> parseUtilUrls(String result) {
		try {
			JSONArray jUtilUrls = new JSONArray(result);
			return parse(jUtilUrls);

		} catch (JSONException e) {
			e.printStackTrace();
			// Null means the text was not an array; an array with no usable rows gives an empty
			// list instead.
			return null;
		}
	}

	@SneakyThrows
	public static List<UtilUrl> parse(JSONArray jUrlRows) {
		List<UtilUrl> utilUrls = new ArrayList<UtilUrl>();
		// A null array gives an empty list.
		if (jUrlRows != null) {
			for (int i = 0; i < jUrlRows.length(); i++) {
				UtilUrl utilUrl = parse(jUrlRows.getJSONObject(i));
				// Rows without an id are skipped, so three rows with one lacking an id give a list
				// of two.
				if (utilUrl != null)
					utilUrls.add(utilUrl);
			}
		}
		return utilUrls;
	}

	private static UtilUrl parse(JSONObject jUtilUrl) {
		try {
            if (jUtilUrl != null) {
            	UtilUrl utilUrl = new UtilUrl();
                utilUrl.setId(getLong(jUtilUrl, UtilUrlsFields.ID));
                utilUrl.setGroup(getString(jUtilUrl, UtilUrlsFields.GROUP));
				utilUrl.setCode(getString(jUtilUrl, UtilUrlsFields.CODE));
				utilUrl.setName(getString(jUtilUrl, UtilUrlsFields.NAME));
				utilUrl.setUrl(getString(jUtilUrl, UtilUrlsFields.URL));
				utilUrl.setLang(getString(jUtilUrl, UtilUrlsFields.LANG));
                
                // mandatory fields
                if (utilUrl.getId() != null)
                	return utilUrl;
            }
        }
        catch (Exception exc) {
	        // ResponseParser rethrows JSON errors unchecked, so they are caught as Exception and
	        // anything else goes on unchanged.
	        if (!(exc instanceof JSONException)) throw exc;
	        exc.printStackTrace();
        }
		// Reached for null input, a missing id, or a caught JSONException.
		return null;
	}

}
