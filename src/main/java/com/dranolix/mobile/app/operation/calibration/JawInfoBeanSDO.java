/*
 * Holds one jaw's code, display name and calibration flag, and builds image names from the
 * lowercased code.
 */
package com.dranolix.mobile.app.operation.calibration;

public class JawInfoBeanSDO {

	private final String jawCode;
	private final String jawName;
	private final boolean calibrated;
	
	private static final String JAW_IMAGE_NAME_PREFIX = "jaw_";
	private static final String JAW_SETUP_IMAGE_NAME_PREFIX = "jaw_setup_";

	public static final String JAW_SIDE_NAME_INFIX = "_side_";
	public static final String JAW_STOP_NAME_INFIX = "_stop_";
	
	public JawInfoBeanSDO(String aJawCode, String aJawName, boolean aCalibrated) {
		super();
		this.jawCode = aJawCode;
		this.jawName = aJawName;
		this.calibrated = aCalibrated;
	}

	public String getJawCode() {
		return jawCode;
	}

	public String getJawName() {
		return jawName;
	}

	public boolean isCalibrated() {
		return calibrated;
	}
	
	public String getJawSetupImageName(){
		return JAW_SETUP_IMAGE_NAME_PREFIX + jawCode.toLowerCase();
	}

	public String getJawImageName(){
		return JAW_IMAGE_NAME_PREFIX + jawCode.toLowerCase();
	}
	
	/**
	 * Side and stop are appended as given, without lowercasing; code F01 with side A and stop 1
	 * gives jaw_f01_side_A_stop_1.
	 */
	public String getJawImageName(String side, String stop){
		return JAW_IMAGE_NAME_PREFIX + jawCode.toLowerCase() + JAW_SIDE_NAME_INFIX + side + JAW_STOP_NAME_INFIX + stop;
	}
	
	/**
	 * Parses "key=value" entries (jaw, side, stop) and returns the image name
	 * if the jaw value matches this jaw's name, otherwise null.
	 */
	public String getJawImageName(String[] aArg){
		
		// Only arrays whose first entry starts with "jaw", in any case, are parsed; any other
		// input returns null.
		if(aArg != null && aArg.length > 0 && aArg[0].toLowerCase().startsWith("jaw")) {
			
			// parsing
			String tmName = "";
			// Side and stop default to empty strings, so a missing side yields a name such as
			// jaw_f01_side__stop_1.
			String tmSide = "";
			String tmStop = "";
			
			for (String s : aArg) {
				
				String[] pair = s.split("=");
				
				// Entries without exactly one "=" are skipped, such as "side" or "a=b=c", and a
				// repeated key keeps its last value.
				if (pair.length == 2) {
					
					if(pair[0].toLowerCase().equals("jaw")){
						tmName = pair[1];
					}

					if(pair[0].toLowerCase().equals("side")){
						tmSide = pair[1];
					}

					if(pair[0].toLowerCase().equals("stop")){
						tmStop = pair[1];
					}
					
				}			
			}
			
			if(tmName != null && tmSide != null && tmStop != null){
				
				// The jaw value is compared case-sensitively with the jaw name, not the code,
				// while the returned name is built from the code.
				if(tmName.equals(this.getJawName())){
					return this.getJawImageName(tmSide, tmStop);
				}
				
			}
			
		}
		
		return null;
	}
	
	@Override
	public String toString() {
		return "JawInfoBean [jawCode=" + jawCode + ", jawName=" + jawName
				+ ", calibrated=" + calibrated + "]";
	}

}
