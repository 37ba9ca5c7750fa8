/*
 * Lists every kind of protocol element and marks which ones expect an answer. The nested
 * RCElementProperty lists the property keys of an element's map, each with the Java type its value
 * is meant to have.
 */
package com.dranolix.ws.cam.svc.protocol;

public enum RCElementType {
	/**
	 * The six constants given true (CamQuestionReadValue, CamRequestAskQuestion,
	 * CamRequestReadLinearToAxis, CamRequestSmartMoveToXY, CamControlLast and CamControlStop)
	 * report isAnswerNeeded as true; all others report false.
	 */
	CamInstructionCommand, CamQuestionReadValue(true), CamRequestAskQuestion(true), CamRequestEnsureTracerStatusOrStop, CamRequestCheckGaugeSafe, CamRequestDisableRead, CamRequestMoveToChangeJawPosition, CamRequestMoveToHome, CamRequestReadLinearToAxis(
			true), CamRequestSmartMoveToXY(true), CamRequestSearchHomePosition, CamRequestUserRequest, CamRequestWaitForMovementEnd, CamRequestWaitUntilShieldClosed, CamRequestWaitUntilTracerStatus, CamRequestWorkMoveToHome, CamRequestSetSpindleSpeed, CamRequestSetSpindleActive, CamRequestCheckSpindleRotation, CamDecodeResult, CamJawInfoListResult, CamControlLast(
					true), CamControlStop(true), CamControlEnd, CamControlUpdateWorkCalibration, CamClientConnect, CamClientDisconnect;

	private final boolean answerNeeded;

	/**
	 * Delegates with false, so a constant added without arguments does not need an answer.
	 */
	private RCElementType() {
		this(false);
	}

	private RCElementType(boolean answerIsNeeded) {
		this.answerNeeded = answerIsNeeded;
	}

	public final boolean isAnswerNeeded() {
		return answerNeeded;
	}

	/**
	 * RCElement stores every value as a string. The Class held by each constant and returned by
	 * getType records the type it stands for, for example position as Double and feedrate as
	 * Integer.
	 */
	public enum RCElementProperty {
		axisType(String.class), position(Double.class), feedrate(Integer.class), readMode(String.class), deactivateOnEnd(Boolean.class), timeout(
				Integer.class), tracerType(String.class), waitForOut(
				Boolean.class), userRequestType(String.class), messageId(String.class), messageData(String.class), data(String.class), bittings(String.class), cause(String.class), operation(String.class), imageData(String.class), operationRequestClass(String.class), upperLimit(
						Double.class), lowerLimit(Double.class), retractDistance(
								Double.class), stepDistance(Double.class), stepDirection(String.class), startRcPosition(String.class), nominalRpm(Integer.class), maxPercentError(Double.class), spindleActive(Boolean.class), jawInfoList(String.class);

		private final Class type;

		private RCElementProperty(Class type) {
			this.type = type;
		}

		public Class getType() {
			return type;
		}
	}

}
