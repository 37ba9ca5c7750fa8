/*
 * Reads typed values from a property map keyed by RCStatusProperty names. Each getter first checks
 * that the property's declared type matches the type it returns, throwing IllegalArgumentException
 * otherwise. It then returns null for a null map or an absent key, and otherwise parses the stored
 * string.
 */
package com.dranolix.ws.cam.svc.protocol;

import java.util.Map;

public class RCStatusPropertyUtil {
	public static String getString(Map<String, String> properties, RCStatusProperty rcStatusProperty) throws IllegalArgumentException{
		if(!String.class.equals(rcStatusProperty.getType())) throw new IllegalArgumentException("RCStatusProperty incompatible class. Expected : String");
		// The type check comes first, so a mismatched property throws even when the map is null.
		if(properties == null) return null;
		return properties.get(rcStatusProperty.name());
	}
	
	public static Integer getInteger(Map<String, String> properties, RCStatusProperty rcStatusProperty) throws IllegalArgumentException, NumberFormatException{
		if(!Integer.class.equals(rcStatusProperty.getType())) throw new IllegalArgumentException("RCStatusProperty incompatible class. Expected : Integer");
		if(properties == null) return null;
		String s = properties.get(rcStatusProperty.name());
		if(s == null) return null;
		// The catch rethrows the same exception, so a string such as "abc" reaches the caller as
		// NumberFormatException.
		try {
		  return new Integer(Integer.parseInt(s));
		} catch(NumberFormatException e) {
		    throw e;
		}
	}
	
	public static Double getDouble(Map<String, String> properties, RCStatusProperty rcStatusProperty) throws IllegalArgumentException, NumberFormatException{
		if(!Double.class.equals(rcStatusProperty.getType())) throw new IllegalArgumentException("RCStatusProperty incompatible class. Expected : Double");
		if(properties == null) return null;
		String s = properties.get(rcStatusProperty.name());
		if(s == null) return null;
		// Example: a stored "12.5" for calTracerZero_z returns 12.5, while "12,5" throws
		// NumberFormatException.
		try {
		  return new Double(Double.parseDouble(s));
		} catch(NumberFormatException e) {
		    throw e;
		}
	}

	public static Boolean getBoolean(Map<String, String> properties, RCStatusProperty rcStatusProperty) throws IllegalArgumentException{
		if(!Boolean.class.equals(rcStatusProperty.getType())) throw new IllegalArgumentException("RCStatusProperty incompatible class. Expected : Boolean");
		if(properties == null) return null;
		String s = properties.get(rcStatusProperty.name());
		if(s == null) return null;
		// Boolean.parseBoolean never throws: "true" in any letter case gives true, and any other
		// text, such as "yes", gives false.
		return new Boolean(Boolean.parseBoolean(s));
	}
}
