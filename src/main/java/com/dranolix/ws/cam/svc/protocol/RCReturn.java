/*
 * Pairs an SdkwReturnType outcome with the RCSection it refers to and an optional free-text
 * details string, as returned by the RCSectionSource methods. Plain mutable holder, where any
 * field may be null.
 */
package com.dranolix.ws.cam.svc.protocol;

import com.dranolix.sdkw.SdkwReturnType;

public class RCReturn {

	private SdkwReturnType returnType;
	private RCSection section;
	private String details;

	public RCReturn() {
	}

	/**
	 * Details start null and are filled only through setDetails.
	 */
	public RCReturn(SdkwReturnType returnType, RCSection section) {
		super();
		this.returnType = returnType;
		this.section = section;
		this.details = null;
	}

	public final SdkwReturnType getReturnType() {
		return returnType;
	}

	public final RCSection getSection() {
		return section;
	}

	public final String getDetails() {
		return details;
	}

	public final void setReturnType(SdkwReturnType returnType) {
		this.returnType = returnType;
	}

	public final void setSection(RCSection section) {
		this.section = section;
	}

	public final void setDetails(String details) {
		this.details = details;
	}

	@Override
	public String toString() {
		return "RCReturn [returnType=" + returnType + ", section=" + section + ", details=" + details + "]";
	}
}
