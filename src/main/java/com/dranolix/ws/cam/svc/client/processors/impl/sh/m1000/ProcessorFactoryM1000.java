/*
 * Builds the element processors for the M1000 machine on top of ProcessorFactoryBase, and routes
 * pause, resume and stop to a shared ShM1000Commands. The constructor hands the actuator and both
 * handlers to the base class and then fetches the singleton commands object. As a result, every
 * factory instance and every processor it creates works through the same ShM1000Commands. Each
 * create method passes that commands object, plus the actuator and handlers it receives, to one
 * processor. These are generic processors from the impl package, Sh variants, or M1000 subclasses
 * from this package, and two elements get no processor at all.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.AskQuestionProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.ClientDisconnectProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.CommandProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.DecodeResultProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.JawInfoListResultProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.LastElementProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.ProcessorFactoryBase;
import com.dranolix.ws.cam.svc.client.processors.impl.ReadValueProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.StopProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.UpdateWorkCalibrationProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.CheckSpindleRotationProcessorSh;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.DisableReadProcessorSh;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.ReadLinearToAxisProcessorSh;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.SetSpindleActiveProcessorSh;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.SetSpindleSpeedProcessorSh;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.SmartMoveToXYProcessorSh;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.WaitForMovementEndProcessorSh;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.WaitUntilShieldClosedProcessorSh;

public class ProcessorFactoryM1000 extends ProcessorFactoryBase {
	/**
	 * Set once in the constructor from ShM1000Commands.getInstance(); being protected, subclasses
	 * and this package read the same shared instance the processors were given.
	 */
	protected ShM1000Commands commands;

	public ProcessorFactoryM1000(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(actuator, userRequestHandler, machineEventHandler);
		// Runs after super(...), so commands is assigned only once the base constructor has
		// returned.
		initAxesBoadCommands();
	}

	private void initAxesBoadCommands() {
		// getInstance() creates the object on its first call and returns that same object
		// afterwards, so this never yields null.
		commands = ShM1000Commands.getInstance();
	}

	@Override
	public boolean processPauseCommand() throws Exception {
		// A null commands counts as success and nothing is sent; otherwise the result is whatever
		// pause reports for the actuator given to the constructor. Exceptions from the board
		// propagate to the caller.
		return commands == null || commands.pause(getActuator());
	}

	@Override
	public boolean processResumeCommand() throws Exception {
		// Same rule as pause: null means true, otherwise the result of resume.
		return commands == null || commands.resume(getActuator());
	}

	@Override
	public boolean processStopCommand() throws Exception {
		// Same rule again, forwarding to stop with the constructor's actuator rather than a
		// per-call one.
		return commands == null || commands.stop(getActuator());
	}


	@Override
	protected ElementProcessor createReadLinearToAxisProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// Unlike the three control commands above, the create methods use the actuator and
		// handlers passed in as arguments, not the ones stored by the base class.
		return new ReadLinearToAxisProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createSmartMoveToXYProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new SmartMoveToXYProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createMoveToHomeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// This is also what createWorkMoveToHomeProcessor returns, since that method calls this
		// one.
		return new MoveToHomeProcessorM1000(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createWaitForMovementEndProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new WaitForMovementEndProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}
	
	@Override
	protected ElementProcessor cretaeUserRequestProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The M1000 subclass sends the machine home through ShM1000Commands.moveToHome when the
		// user answers negatively.
		return new UserRequestProcessorM1000(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createWaitUntilShieldClosedProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new WaitUntilShieldClosedProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createCommandProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new CommandProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createSearchHomePositionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The M1000 variant homes through ShM1000Commands.searchHomePosition, which handles Z,
		// then X, then Y.
		return new SearchHomePositionProcessorM1000(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createAskQuestionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new AskQuestionProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createDecodeResultProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new DecodeResultProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createJawInfoListResultProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new JawInfoListResultProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createDisabeReadProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new DisableReadProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createWaitUntilTracerStatusProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The M1000 variant accepts only the GENERIC tracer type and reads the tracer tower bit of
		// the axes board.
		return new WaitUntilTracerStatusProcessorM1000(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createReadValueProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new ReadValueProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createWorkMoveToHomeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// Delegates rather than constructing directly, so an override of createMoveToHomeProcessor
		// also changes what this element gets.
		return createMoveToHomeProcessor(actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createControlLastProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new LastElementProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createControlStopProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new StopProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createClientConnectProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new ClientConnectProcessorM1000(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createClientDisconnectProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new ClientDisconnectProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createControlUpdateWorkCalibrationProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new UpdateWorkCalibrationProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createEnsureTracerStatusOrStopProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new EnsureTracerStatusOrStopProcessorM1000(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createCheckSpindleRotationProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new CheckSpindleRotationProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createSetSpindleSpeedProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new SetSpindleSpeedProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createSetSpindleActiveProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new SetSpindleActiveProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createCheckGaugeSafeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// No processor exists for this element on the M1000, so the caller receives null here and
		// for the change-jaw-position move below.
		return null;
	}

	@Override
	protected ElementProcessor createMoveToChangeJawPositionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return null;
	}

}
