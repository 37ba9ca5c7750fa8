/*
 * The nine operation kinds: cut, decode, jaw and tracer calibration, cutter and tracer
 * replacement, tracer adjustment, hardware change and engraving.
 */
package com.dranolix.sdkw;

public enum SdkwOperationType {
	
	CUT,DECODE,CALIBRATE_JAW,CALIBRATE_TRACER,REPLACE_CUTTER,REPLACE_TRACER,ADJUST_TRACER,CHANGE_HARDWARE,ENGRAVE
	
}
