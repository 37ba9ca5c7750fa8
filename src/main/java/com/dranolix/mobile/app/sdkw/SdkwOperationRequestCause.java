/*
 * Enumerates the reasons a machine operation can ask the app for an interaction, and binds each
 * reason to one SdkwOperationRequestType through its constructor argument. Consumers read that
 * type with getOperationRequestType to decide how to handle the request. The group headings
 * describe most entries, but the type actually used is always the one passed in each constant's
 * declaration, and a few entries inside a group pass a different one.
 */
package com.dranolix.mobile.app.sdkw;

import com.dranolix.sdkw.SdkwOperationRequestType;

/**
 * Each constant fixes its request type at declaration; Java's valueOf resolves constants by their
 * exact, case-sensitive names.
 */
public enum SdkwOperationRequestCause {

	/****** OK-ONLY group ******/
	cuttingCompleted (SdkwOperationRequestType.okOnly),
	/**
	 * Every entry in this first group passes okOnly.
	 */
	calibrationCompleted (SdkwOperationRequestType.okOnly),
	closeShield_info (SdkwOperationRequestType.okOnly),
	deviceBusy_info (SdkwOperationRequestType.okOnly),
	invalidState_info (SdkwOperationRequestType.okOnly),
	calibrateEngraverInstructions(SdkwOperationRequestType.okOnly),
	copyNotSafe (SdkwOperationRequestType.okOnly),
	copyCanceled (SdkwOperationRequestType.okOnly),
	procedureSuccessful (SdkwOperationRequestType.okOnly),


	/****** REPAINT group ******/
	repaintRequest(SdkwOperationRequestType.repaint),

	/****** CUT-START-NOTIFY group ******/
	cutStartNotifyRequest (SdkwOperationRequestType.cutStartNotify),

	/****** SILENT group ******/
	changeHardwareCompleted (SdkwOperationRequestType.silent),

	/****** RESUME-POST-ONLY group ******/
	dromoRecoverErrorMessage (SdkwOperationRequestType.resumePostOnly),
	/**
	 * All entries from here through spindleStartTimeout pass resumePostOnly.
	 */
	dromoRecoverRemoveStacker (SdkwOperationRequestType.resumePostOnly),
	dromoRecoverRemoveKey (SdkwOperationRequestType.resumePostOnly),
	dromoRecoverInsertStacker (SdkwOperationRequestType.resumePostOnly),
	dromoRecoverCheckStackerAdjustment (SdkwOperationRequestType.resumePostOnly),
	dromoRecoverEnsureStackerInserted (SdkwOperationRequestType.resumePostOnly),
	dromoRecoverEnsureBlankKey (SdkwOperationRequestType.resumePostOnly),
	dromoRecoverEmptyStacker (SdkwOperationRequestType.resumePostOnly),
	dromoRecoverCheckJawAdjustment (SdkwOperationRequestType.resumePostOnly),
	dromoRecoverCleanGauge (SdkwOperationRequestType.resumePostOnly),
	dromoRecoverRemoveKeyFromCuttingZone (SdkwOperationRequestType.resumePostOnly),
	factoryTestAdjustTracer(SdkwOperationRequestType.resumePostOnly),
	/**
	 * The _OkOnly suffix does not select okOnly: these three pass resumePostOnly, and the type
	 * comes only from the constructor argument.
	 */
	changeHardwareRemoveTracer_OkOnly (SdkwOperationRequestType.resumePostOnly),
	changeHardwareRemoveTL000_OkOnly (SdkwOperationRequestType.resumePostOnly),
	changeHardwareRemoveCutter_OkOnly (SdkwOperationRequestType.resumePostOnly),
	spindleStartTimeout (SdkwOperationRequestType.resumePostOnly),

	/****** RESUME-POST-OR-STOP_CUT group ******/
	loadNewKey (SdkwOperationRequestType.resumePostOrStopCut),
	rotateKey (SdkwOperationRequestType.resumePostOrStopCut),
	rotateKeyAndRemoveChips (SdkwOperationRequestType.resumePostOrStopCut),
	changeKeyPosition (SdkwOperationRequestType.resumePostOrStopCut),
	changeKeyPositionAndRemoveChips (SdkwOperationRequestType.resumePostOrStopCut),
	rotateKeyAndChangePosition (SdkwOperationRequestType.resumePostOrStopCut),
	gaugeNotSafe (SdkwOperationRequestType.resumePostOrStopCut),
	cleanChipsForCalibration (SdkwOperationRequestType.resumePostOrStopCut),
	cleanChipsForCutting (SdkwOperationRequestType.resumePostOrStopCut),
	openJawForCalibration (SdkwOperationRequestType.resumePostOrStopCut),
	closeJawForCalibration (SdkwOperationRequestType.resumePostOrStopCut),
	pressFlatTracerForCalibration (SdkwOperationRequestType.resumePostOrStopCut),
	releaseFlatTracerForCalibration (SdkwOperationRequestType.resumePostOrStopCut),
	rotateJawOnSide (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareInstallTracer (SdkwOperationRequestType.resumePostOrStopCut),
	/**
	 * This entry and the next pass nonBlockingRequestOkCancel, while the tracer install just above
	 * passes resumePostOrStopCut.
	 */
	changeHardwareInstallCutter (SdkwOperationRequestType.nonBlockingRequestOkCancel),
	changeHardwareInstallTL000 (SdkwOperationRequestType.nonBlockingRequestOkCancel),
	changeHardwareInstallJaw (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareInstallJaw_decoding (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareInstallTemplate (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareInstallKeyblank (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareInstallCalibrationKeyblank (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareInstallTibbeKeyblank (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareRemoveTibbeKeyblank (SdkwOperationRequestType.resumePostOrStopCut),
	/**
	 * This constant and changeHardwareRemoveTracer_OkOnly are separate causes with different
	 * types: resumePostOrStopCut here and resumePostOnly there.
	 */
	changeHardwareRemoveTracer (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareRemoveCutter (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareRemoveTL000 (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareRemoveJaw (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareRemoveStop (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareRemoveStopC20 (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareConfirmCutterRemoved (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareAskCounterReset (SdkwOperationRequestType.resumePostOrStopCut),

	moveJawToDecoding_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	moveJawToCutting_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	changeHardwareRemoveKey (SdkwOperationRequestType.resumePostOrStopCut),
	removeLaserJaw_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	extractTracerTower_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	retractTracerTower_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	extractFlatTracerTower_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	retractFlatTracerTower_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	extractDimpleTracerTower_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	retractDimpleTracerTower_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	/**
	 * closeShield_nonBlocking and closeShield_instruction pass resumePostOrStopCut, while
	 * closeShield_info passes okOnly.
	 */
	closeShield_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	closeShield_instruction (SdkwOperationRequestType.resumePostOrStopCut),
	removeKey_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	insertKey_nonBlocking (SdkwOperationRequestType.resumePostOrStopCut),
	insertKeyForCopy (SdkwOperationRequestType.resumePostOrStopCut),
	ensureJawInCuttingPosition(SdkwOperationRequestType.resumePostOrStopCut),
	ensureJawInDecodingPosition(SdkwOperationRequestType.resumePostOrStopCut),
	compositeVisualInstruction (SdkwOperationRequestType.resumePostOrStopCut),
	compositeVisualInstructionRemoveTipStop (SdkwOperationRequestType.resumePostOrStopCut),

	/********************************* STOP-CUT-ONLY group *********************************/

	wrongKey (SdkwOperationRequestType.stopCutOnly),
	/**
	 * Entries in this group pass stopCutOnly, except silentStopSpecial.
	 */
	keyNotFound (SdkwOperationRequestType.stopCutOnly),
	calibrationToolNotFound (SdkwOperationRequestType.stopCutOnly),
	wrongJaw (SdkwOperationRequestType.stopCutOnly),
	wrongJawForToolChange (SdkwOperationRequestType.stopCutOnly),
	jawNotInstalled_generic (SdkwOperationRequestType.stopCutOnly),
	jawNotInstalled_cutting (SdkwOperationRequestType.stopCutOnly),
	jawNotInstalled_decoding (SdkwOperationRequestType.stopCutOnly),
	collisionDetected (SdkwOperationRequestType.stopCutOnly),
	cutNotSafe (SdkwOperationRequestType.stopCutOnly),
	decodeNotSafe (SdkwOperationRequestType.stopCutOnly),
	decodeFailed (SdkwOperationRequestType.stopCutOnly),
	safetyProcedureFailed (SdkwOperationRequestType.stopCutOnly),

	/**
	 * silentStopSpecial is the only constant that passes stopCutSilent.
	 */
	silentStopSpecial (SdkwOperationRequestType.stopCutSilent),

	removeLaserJaw (SdkwOperationRequestType.stopCutOnly),
	moveJawToDecoding (SdkwOperationRequestType.stopCutOnly),
	moveJawToCutting (SdkwOperationRequestType.stopCutOnly),
	homingFailed (SdkwOperationRequestType.stopCutOnly),
	electricTracingUnsafe (SdkwOperationRequestType.stopCutOnly),
	jawCannotEngrave (SdkwOperationRequestType.stopCutOnly),
	/*
	 *Turret Calibrations
	 * */
	invalidTurretCalibration_cutter (SdkwOperationRequestType.stopCutOnly),
	/**
	 * Both turret calibration causes, procedureFailed and the tracer height cause pass
	 * stopCutOnly.
	 */
	invalidTurretCalibration_tracer (SdkwOperationRequestType.stopCutOnly),
	procedureFailed (SdkwOperationRequestType.stopCutOnly),
	tracerHeightAdjustmentNeeded_calibration (SdkwOperationRequestType.stopCutOnly),
	/*
	  Transponder communication errors
	 */
	transponderSerialDriverError (SdkwOperationRequestType.stopCutOnly),
	/**
	 * Every transponder error from here to the end passes stopCutOnly.
	 */
	transponderSerialPortError (SdkwOperationRequestType.stopCutOnly),
	transponderReadTimeout (SdkwOperationRequestType.stopCutOnly),
	transponderReadNoResponse (SdkwOperationRequestType.stopCutOnly),
	transponderEmptyData (SdkwOperationRequestType.stopCutOnly),
	transponderCorruptedData (SdkwOperationRequestType.stopCutOnly),
	/**
	 * The semicolon ends the constant list; Java accepts the trailing comma before it, so new
	 * constants can be added above without touching neighbouring lines.
	 */
	;

	/**
	 * Set only by the constructor, and no setter is shown in this file.
	 */
	private SdkwOperationRequestType operationRequestType;

	/**
	 * Enum constructors are implicitly private, so only the constants declared above create
	 * instances.
	 */
	SdkwOperationRequestCause(SdkwOperationRequestType operationRequestType) {
		this.operationRequestType = operationRequestType;
	}

	/**
	 * Returns the type passed at declaration, which is never null because every constant passes a
	 * constant of SdkwOperationRequestType; final keeps constant-specific bodies from overriding
	 * it.
	 */
	public final SdkwOperationRequestType getOperationRequestType() {
		return operationRequestType;
	}
}
