/*
 * Holds the format version string that new AuditBean records carry by default.
 */
package com.dranolix.mobile.app.audit.bean;

public class AuditVersion {

	//Standard version
	protected static final String VERSION_STD = "std_1.0.0";
	
}
