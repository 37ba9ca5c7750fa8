/*
 * Carries the SdkwReturnType outcome of a section together with the RCAnswer list it produced.
 * Both start null when built with the no-argument constructor.
 */
package com.dranolix.ws.cam.svc.protocol;

import com.dranolix.sdkw.SdkwReturnType;

import java.util.List;

public class RCSectionResult {

	private SdkwReturnType returnType;
	private List<RCAnswer> answers;

	/**
	 * Stores the given list as is, so the caller and this result share it.
	 */
	public RCSectionResult(SdkwReturnType returnType, List<RCAnswer> answers) {
		super();
		this.returnType = returnType;
		this.answers = answers;
	}

	public RCSectionResult() {
		this(null, null);
	}

	public final SdkwReturnType getReturnType() {
		return returnType;
	}

	public final List<RCAnswer> getAnswers() {
		return answers;
	}

	public final void setReturnType(SdkwReturnType returnType) {
		this.returnType = returnType;
	}

	public final void setAnswers(List<RCAnswer> answers) {
		this.answers = answers;
	}
}
