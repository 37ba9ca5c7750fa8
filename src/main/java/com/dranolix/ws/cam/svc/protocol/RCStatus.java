/*
 * Holds the hardware set and a string map of named properties. setProperty and getProperty key
 * that map by the RCStatusProperty constant's name and keep every value as a string, whatever the
 * property's declared type.
 */
package com.dranolix.ws.cam.svc.protocol;

import java.util.Map;

public class RCStatus {

	private RCHardwareSet hardwareSet;
	private Map<String, String> properties;

	public final RCHardwareSet getHardwareSet() {
		return hardwareSet;
	}

	public final void setHardwareSet(RCHardwareSet hardwareSet) {
		this.hardwareSet = hardwareSet;
	}
	
	public final Map<String, String> getProperties() {
		return properties;
	}

	public final void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
	
	/**
	 * Needs the map to be set first, since put on a null map throws; the key is the enum name,
	 * such as "calTracerZero_z".
	 */
	public void setProperty(RCStatusProperty property, String value) {
	        this.properties.put(property.name(), value);
	}
	
	/**
	 * Returns null when the property was never stored; also needs the map to be set.
	 */
	public String getProperty(RCStatusProperty property) {
	        return this.properties.get(property.name());
	}


	@Override
	public String toString() {
		return "RCStatus [initialHardwareSet=" + hardwareSet
				+ ", properties=" + properties + "]";
	}

}
