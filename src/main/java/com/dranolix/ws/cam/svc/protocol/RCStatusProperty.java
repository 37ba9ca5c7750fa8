/*
 * Names the status properties that RCStatus stores as strings, each tagged with the Java type its
 * value should be parsed to; RCStatusPropertyUtil checks this tag before parsing.
 */
package com.dranolix.ws.cam.svc.protocol;

public enum RCStatusProperty {
	calTracerZero_z(Double.class), 
	calCutterZero_z(Double.class),
	settingsEnableToolZero(Boolean.class),
	settingsEnableJawDetection(Boolean.class),
	settingsEnableKeyMeasurement(Boolean.class),
	settingsCutFeedRateMode(String.class),
	settingsLanguageCode(String.class);

	/**
	 * Raw Class, so Double, Boolean and String constants share one field.
	 */
	@SuppressWarnings("rawtypes")
    private final Class type;
	
    @SuppressWarnings("rawtypes")
    private RCStatusProperty(Class type) {
    	this.type = type;
    }
    
    @SuppressWarnings("rawtypes")
    public Class getType() {
    	return type;
    }
}
