/*
 * Carries one protocol element: an id, its RCElementType and a map of string properties. toString
 * prints them on one line that ends in a newline.
 */
package com.dranolix.ws.cam.svc.protocol;

import java.util.Map;

public class RCElement {

	private int id;
	private RCElementType type;
	private Map<String, String> properties;

	public RCElement() {
	}

	public RCElement(int id, RCElementType type, Map<String, String> properties) {
		super();
		this.id = id;
		this.type = type;
		// The map reference is stored as given, not copied, and may be null.
		this.properties = properties;
	}

	public final Map<String, String> getProperties() {
		return properties;
	}

	public final void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	public final int getId() {
		return id;
	}

	public final RCElementType getType() {
		return type;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setType(RCElementType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "RCElement [id=" + id + ", type=" + type + ", properties=" + propertiesToString() + "]\n";
	}

	private String propertiesToString() {
		if (properties == null) {
			return "null";
		}
		// Replaces each carriage return with the two characters backslash and r, so command
		// strings such as G0X50 plus a carriage return stay on one log line.
		return this.properties.toString().replaceAll("\\r", "\\\\r");
	}

}
