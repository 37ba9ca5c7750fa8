/*
 * Enumerates feature readiness states whose codes equal their names; getProperty prefixes the
 * code, giving for example kct_feature_status_READY_AND_ACTIVE.
 */
package com.dranolix.mobile.app.feature;

public enum FeatureStatus {
	NOTREADY("NOTREADY"),
	READY_BUT_NOT_ACTIVE("READY_BUT_NOT_ACTIVE"),
	READY_AND_ACTIVE("READY_AND_ACTIVE");
	
	private final String code;
	
	private FeatureStatus(String code) {
		this.code=code;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getProperty(){
		return "kct_feature_status_"+getCode();
	}
	
}
