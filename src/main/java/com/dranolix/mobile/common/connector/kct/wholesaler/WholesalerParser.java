/*
 * Turns JSON into a Wholesaler. The String overload parses the text and delegates to the
 * JSONObject overload. That overload always reads visibility and name, reads id and code only for
 * visible wholesalers, and reads description, state, phone and email only when both id and code
 * are present. Null input gives null, and JSON errors inside the object overload become
 * KctToolException.readToolError.
 */
package com.dranolix.mobile.common.connector.kct.wholesaler;

import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * class to manage parsing of wholesaler data
 */
public class WholesalerParser extends ResponseParser {

	
	@SneakyThrows
	public static Wholesaler getWholesaler(String jsonString) throws KctToolException {
        if (jsonString != null) {
            JSONObject jo = new JSONObject(jsonString);
            return getWholesaler(jo);
        }
        else 
            return null;
    }

	
	public static Wholesaler getWholesaler(JSONObject jWholesaler) throws KctToolException{
		try {
            if (jWholesaler != null) {
            	Wholesaler wholesaler = new Wholesaler();
            	wholesaler.setUserVisible(getBoolean(jWholesaler, WholesalerFields.USER_VISIBLE));
            	wholesaler.setName(getString(jWholesaler, WholesalerFields.NAME));
            	// A hidden wholesaler stops here and is returned with only visibility and name
            	// set.
            	if (wholesaler.isUserVisible()) {
            		wholesaler.setId(getLong(jWholesaler, WholesalerFields.ID));
            		wholesaler.setCode(getString(jWholesaler, WholesalerFields.CODE));
            		// mandatory fields
                    if (wholesaler.getId() != null && wholesaler.getCode() != null ) {
	            		// When id or code is missing, the object is still returned with whatever
	            		// id or code was read, but without contact details.
	            		wholesaler.setDescription(getString(jWholesaler, WholesalerFields.DESCRIPTION));
	            		wholesaler.setState(getString(jWholesaler, WholesalerFields.STATE));
	            		wholesaler.setPhone(getString(jWholesaler, WholesalerFields.PHONE));
	            		wholesaler.setEmail(getString(jWholesaler, WholesalerFields.EMAIL));
                	}
            	}
               	// Returned for visible and hidden wholesalers alike; only null input reaches the
               	// final return.
               	return wholesaler;
            }
        } catch (Exception e) {
            // ResponseParser rethrows JSON errors unchecked, so they are caught as Exception and
            // anything else goes on unchanged.
            if (!(e instanceof JSONException)) throw e;
            e.printStackTrace();
            throw KctToolException.readToolError.setExceptionDetails(e.getMessage());
        }
        return null;
	}
	
	
}
