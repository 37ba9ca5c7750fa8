/*
 * Overrides the hooks of ProcessorFactoryBase with the least behaviour possible. Each of the three
 * command methods answers false, and each processor creation hook returns null instead of a
 * processor. The constructor forwards the actuator and both handlers unchanged. What a null
 * processor or a false command answer leads to is decided in ProcessorFactoryBase, so code that
 * uses this factory must cope with getting no processor for any element type.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.ProcessorFactoryBase;

public class ProcessorFactoryMock extends ProcessorFactoryBase {
	public ProcessorFactoryMock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		// Unlike the processor stubs, this passes no null first argument; all three collaborators
		// go to ProcessorFactoryBase.
		super(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	public boolean processStopCommand() throws Exception {
		return false;
	}

	@Override
	public boolean processResumeCommand() throws Exception {
		return false;
	}

	@Override
	public boolean processPauseCommand() throws Exception {
		return false;
	}

	/**
	 * ProcessorFactoryM1000Mock overrides this same hook to return UserRequestProcessorMock. That
	 * factory is the one that yields a working user-request stub.
	 */
	@Override
	protected ElementProcessor cretaeUserRequestProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	/**
	 * The hooks from here through createReadValueProcessor are not overridden in
	 * ProcessorFactoryM1000Mock, so that factory leaves them to ProcessorFactoryM1000; here each
	 * yields null.
	 */
	@Override
	protected ElementProcessor createJawInfoListResultProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createDecodeResultProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createAskQuestionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createWorkMoveToHomeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createCheckGaugeSafeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createControlUpdateWorkCalibrationProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createMoveToChangeJawPositionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createCommandProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createReadValueProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	/**
	 * From here through createControlLastProcessor, ProcessorFactoryM1000Mock returns a stub for
	 * each hook, while this factory returns null for each. A caller that needs those stubs must
	 * use the M1000 variant.
	 */
	@Override
	protected ElementProcessor createMoveToHomeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createSearchHomePositionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createReadLinearToAxisProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createSmartMoveToXYProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createWaitForMovementEndProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createWaitUntilShieldClosedProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createWaitUntilTracerStatusProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createControlLastProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	/**
	 * In ProcessorFactoryM1000Mock this hook returns a stub whose actuator initialisation reports
	 * OK; here it gives null.
	 */
	@Override
	protected ElementProcessor createClientConnectProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	/**
	 * Client disconnect is not overridden in ProcessorFactoryM1000Mock either, so neither shown
	 * mock factory supplies a disconnect stub.
	 */
	@Override
	protected ElementProcessor createClientDisconnectProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	/**
	 * CheckSpindleRotationProcessorMock is defined in this package, but neither mock factory
	 * returns it; this hook yields null.
	 */
	@Override
	protected ElementProcessor createCheckSpindleRotationProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	/**
	 * Control stop has no override in ProcessorFactoryM1000Mock; here it yields null like the
	 * rest.
	 */
	@Override
	protected ElementProcessor createControlStopProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	/**
	 * ProcessorFactoryM1000Mock returns DisableReadProcessorMock from this same hook; the name
	 * must stay as written to override the base hook.
	 */
	@Override
	protected ElementProcessor createDisabeReadProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createEnsureTracerStatusOrStopProcessor(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	/**
	 * As with spindle rotation, SetSpindleSpeedProcessorMock and SetSpindleActiveProcessorMock
	 * exist in this package, but neither mock factory returns them; both hooks yield null.
	 */
	@Override
	protected ElementProcessor createSetSpindleSpeedProcessor(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

	@Override
	protected ElementProcessor createSetSpindleActiveProcessor(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler) {
		return null;
	}
}
