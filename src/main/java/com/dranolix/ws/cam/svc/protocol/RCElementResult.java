/*
 * Pairs an SdkwReturnType with an optional RCAnswer as the result of handling one element. The
 * createOk methods build the OK case with or without an answer.
 */
package com.dranolix.ws.cam.svc.protocol;

import com.dranolix.sdkw.SdkwReturnType;

public class RCElementResult {

	private SdkwReturnType returnType;
	private RCAnswer answer;

	public RCElementResult(SdkwReturnType type, RCAnswer answer) {
		this.returnType = type;
		this.answer = answer;
	}

	/**
	 * Leaves both fields null until their setters run.
	 */
	public RCElementResult() {
	}

	public static RCElementResult createOk() {
		return new RCElementResult(SdkwReturnType.OK, null);
	}

	public static RCElementResult createOk(RCAnswer answer) {
		return new RCElementResult(SdkwReturnType.OK, answer);
	}

	public final SdkwReturnType getReturnType() {
		return returnType;
	}

	public final RCAnswer getAnswer() {
		return answer;
	}

	public final void setReturnType(SdkwReturnType returnType) {
		this.returnType = returnType;
	}

	public final void setAnswer(RCAnswer answer) {
		this.answer = answer;
	}

}
