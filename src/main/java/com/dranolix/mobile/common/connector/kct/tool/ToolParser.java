/*
 * Turns JSON response text into Tool objects and lists of them, writes the user-editable part of a
 * Tool back out as JSON, and reads the md5 of a features status. Single-object parsing needs both
 * "model" and "id", and either one missing raises readToolError. getTools parses an array and
 * hands each element to getTool(JSONObject), so one bad element stops the whole list. Fields are
 * read through the getString, getLong, getBoolean, getDouble and getInteger helpers inherited from
 * ResponseParser.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.accessory.AccessoryParser;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolParser extends ResponseParser {
	
	@SneakyThrows
	public static Tool getTool(String toolString) throws KctToolException {
		return getTool(new JSONObject(toolString));
	}

	public static Tool getTool(JSONObject toolJSON) throws KctToolException {
		try {
			// Model is read first because the Tool constructor needs it, and a null model stops
			// parsing before any setter runs.
			String model = getString(toolJSON, "model");
			if (model == null)
				throw KctToolException.readToolError;
			
			Tool tool = new Tool(model);
			tool.setSerial(getString(toolJSON, "serial"));
			tool.setUid(getString(toolJSON, "uid"));
			tool.setId(getLong(toolJSON, "id"));			
			tool.setCreatedAt(getString(toolJSON, "createdAt"));
			tool.setUpdatedAt(getString(toolJSON, "updatedAt"));
			tool.setUserId(getLong(toolJSON, "userId"));
			tool.setAntennaSerial(getString(toolJSON, "antennaSerial"));
			tool.setExtSerial(getString(toolJSON, "ext_serial"));
			tool.setToolModel_id(getLong(toolJSON, "tool_model_id"));
			tool.setFwVersion(getString(toolJSON, "fw_version"));
			tool.setDbVersion(getString(toolJSON, "db_version"));
			tool.setFw_cnc_version(getString(toolJSON, "fw_cnc_version"));
			tool.setWholesaler_code(getString(toolJSON, "wholesaler_code"));
			tool.setWholesaler_email(getString(toolJSON, "wholesaler_email"));
			tool.setAddress(getString(toolJSON, "address"));
			tool.setZipcode(getString(toolJSON, "zipcode"));
			tool.setEula_enabled(getBoolean(toolJSON, "eula_enabled"));
			tool.setToolId(getLong(toolJSON, "tool_id"));
			tool.setLabel(getString(toolJSON, "label"));
			tool.setState(getString(toolJSON, "state"));
			tool.setProvince(getString(toolJSON, "province"));
			tool.setCity(getString(toolJSON, "city"));
			tool.setEula(getBoolean(toolJSON, "eula"));
			tool.setMegamosEnableAt(getString(toolJSON, "megamosEnableAt"));
			tool.setSerialOld(getString(toolJSON, "serialOld"));
			tool.setTestStatus(getString(toolJSON, "testStatus"));
			tool.setTestedAt(getString(toolJSON, "testedAt"));
			tool.setUpdatable(getBoolean(toolJSON, "updatable"));
			tool.setLegacy(getBoolean(toolJSON, "legacy"));
			tool.setSoldAt(getString(toolJSON, "sold_at"));
			tool.setDescription(getString(toolJSON, "description"));
			// Accessories are parsed by AccessoryParser from the same JSON object as the tool.
			tool.setAccessories(AccessoryParser.getAccessories(toolJSON));
            tool.setLatitude(getDouble(toolJSON, "latitude"));
            tool.setLongitude(getDouble(toolJSON, "longitude"));
            tool.setLast_fw_updated_at(getString(toolJSON, "last_fw_updated_at"));
            tool.setAlive_timeout(getInteger(toolJSON, "alive_timeout"));
            tool.setLink_mobile_number(getString(toolJSON, "link_mobile_number"));
            tool.setActivation_pin(getString(toolJSON, "activation_pin"));

            tool.setNext_use_inspection(getInteger(toolJSON, "next_use_inspection"));
            tool.setNext_age_inspection(getInteger(toolJSON, "next_age_inspection"));
            // A missing "enabled" key defaults to true, while a key that is present is read
            // through getBoolean.
            if (toolJSON.has("enabled"))
            	tool.setEnabled(getBoolean(toolJSON, "enabled"));
            else
            	tool.setEnabled(true);
			// The id is checked only after every setter has run, so a record without one still
			// fails as readToolError even though its other fields were read.
			if (tool.getId() == null)
				throw KctToolException.readToolError;
			
			return tool;
		} catch (Exception e) {
			// JSON errors raised while reading fields are rethrown as readToolError, with the
			// parser message attached as details. ResponseParser rethrows them unchecked, so they
			// are caught as Exception and anything else goes on unchanged.
			if (!(e instanceof JSONException)) throw e;
			e.printStackTrace();
			throw KctToolException.readToolError.setExceptionDetails(e.getMessage());
		}
	}

	@SneakyThrows
	public static List<Tool> getTools(String toolsString) throws KctToolException {
		// A null string gives an empty list rather than null, and "[]" does the same.
		List<Tool> tools = new ArrayList<Tool>();
		
		if (toolsString != null) {
			JSONArray toolsJSON = new JSONArray(toolsString);
			for (int i = 0; i<toolsJSON.length(); i++) {
				// getJSONObject throws if an element is not an object, and @SneakyThrows passes
				// that on unchecked, so no partial list is returned.
				JSONObject toolJSON = toolsJSON.getJSONObject(i);
				tools.add(getTool(toolJSON));
			}
		}
		
		return tools;
	}


	@SneakyThrows
	public static String getToolUserForUpdate(Tool tool) {
        // Only eleven fields go into the update body, from address through link_mobile_number. A
        // null from a getter leaves its key out, because org.json's put removes a key given null.
        JSONObject json = new JSONObject();
        json.put("address", tool.getAddress());
        json.put("zipcode", tool.getZipcode());
        json.put("label", tool.getLabel());
        json.put("state", tool.getState());
        json.put("province", tool.getProvince());
        json.put("city", tool.getCity());
        json.put("eula", tool.isEula());
        json.put("latitude", tool.getLatitude()    );
        json.put("longitude", tool.getLongitude());
        json.put("tool_id",tool.getToolId());
        json.put("link_mobile_number",tool.getLink_mobile_number());
        return json.toString();
    }

    @SneakyThrows
    public static ToolFeaturesStatus getToolFeaturesStatus(String jsonString) throws KctToolException {
        // Malformed text throws here, outside the try, so it leaves as a plain JSONException and
        // not as readToolFeaturesStatusError.
        JSONObject toolFeaturesStatusJSON = new JSONObject(jsonString);
        String md5 = null;
        try {
            // getString throws when "md5" is absent, and the catch turns that into
            // readToolFeaturesStatusError carrying the parser message.
            md5 = toolFeaturesStatusJSON.getString("md5");
        } catch (JSONException e) {
            e.printStackTrace();
            throw KctToolException.readToolFeaturesStatusError.setExceptionDetails(e.getMessage());
        }
        if (md5 != null)
            return new ToolFeaturesStatus(md5);
        return null;
    }
}
