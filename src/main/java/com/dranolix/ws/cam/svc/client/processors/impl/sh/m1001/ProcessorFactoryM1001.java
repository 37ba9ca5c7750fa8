/*
 * Builds the element processors for an M1001 machine, wiring each one to the ShM1001Commands
 * object fetched in the constructor together with the actuator and the handlers passed in. Most
 * element types map to generic or Sh-family processors. Connect, homing, move-to-home, user
 * request, tracer-wait and tracer-ensure get M1001 classes, and two element types get no processor
 * at all (null). Pause, resume and stop are not processors: they call the commands object directly
 * against the factory's actuator.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001;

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

public class ProcessorFactoryM1001 extends ProcessorFactoryBase {

	/**
	 * Every processor created here receives this same reference, so they all share whatever state
	 * the commands object holds.
	 */
	protected ShM1001Commands commands;
	
	public ProcessorFactoryM1001(Actuator actuator,	SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(actuator, userRequestHandler, machineEventHandler);
		// Java assigns this field only after the base constructor returns, so commands is null
		// until this line runs; the null guards below rely on that.
		initAxesBoadCommands();
	}
	
	private void initAxesBoadCommands() {
		commands = ShM1001Commands.getInstance();
	}	
	
	@Override
	public boolean processPauseCommand() throws Exception {
		// With no commands object, pause reports success without sending anything to the actuator.
		// Otherwise the boolean from commands.pause is returned unchanged.
		if (commands == null) { return true; }
		return commands.pause(getActuator());
	}
	
	@Override
	public boolean processResumeCommand() throws Exception {
		// Same null handling as pause: true with no actuator traffic.
		if (commands == null) { return true; }
		return commands.resume(getActuator());
	}
	
	@Override
	public boolean processStopCommand() throws Exception {
		// Same null handling as pause: a stop with no commands object still reports true.
		if (commands == null) { return true; }
		return commands.stop(getActuator());
	}
	
	@Override
	protected ElementProcessor createReadLinearToAxisProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// Reading and XY moves use the Sh-family processors, which are shared with other Sh
		// machines and take the M1001 commands object.
		return new ReadLinearToAxisProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}
	
	@Override
	protected ElementProcessor createSmartMoveToXYProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new SmartMoveToXYProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createMoveToChangeJawPositionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// This element type has no M1001 processor; the factory hands back null for it.
		return null;
	}

	@Override
	protected ElementProcessor createMoveToHomeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// Also used by createWorkMoveToHomeProcessor, so both home-move element types get this
		// class.
		return new MoveToHomeProcessorM1001(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createWaitForMovementEndProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new WaitForMovementEndProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createCheckGaugeSafeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// Like the jaw-change move, this element type gets null.
		return null;
	}

	@Override
	protected ElementProcessor cretaeUserRequestProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The method name must match the base class it overrides, so it is kept as it stands.
		return new UserRequestProcessorM1001(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createWaitUntilShieldClosedProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// This is the same class ClientConnectProcessorM1001 builds directly to wait for the
		// shield during connect.
		return new WaitUntilShieldClosedProcessorSh(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createCommandProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// Generic processors from the shared impl package are reused unchanged; only the commands
		// object passed in ties them to M1001.
		return new CommandProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createSearchHomePositionProcessor( Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// ClientConnectProcessorM1001 also creates this class directly and calls doHomingSpecific
		// during connect.
		return new SearchHomePositionProcessorM1001(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createAskQuestionProcessor( Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new AskQuestionProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createDecodeResultProcessor( Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new DecodeResultProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createJawInfoListResultProcessor( Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new JawInfoListResultProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createDisabeReadProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The disable-read element uses the Sh-family processor.
		return new DisableReadProcessorSh (commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createWaitUntilTracerStatusProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The tracer wait is M1001-specific, while the tracer ensure-or-stop below defers its
		// tracer check to the commands object.
		return new WaitUntilTracerStatusProcessorM1001(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createReadValueProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new ReadValueProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createWorkMoveToHomeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// Delegating here means a change to createMoveToHomeProcessor also changes the work
		// variant.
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
		// This processor runs the full board setup and homing when a client connects.
		return new ClientConnectProcessorM1001(commands, actuator, userRequestHandler, machineEventHandler);
	}

	@Override
	protected ElementProcessor createClientDisconnectProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new ClientDisconnectProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createControlUpdateWorkCalibrationProcessor( Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new UpdateWorkCalibrationProcessor(commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createEnsureTracerStatusOrStopProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The M1001 subclass only overrides isTracerOut, which asks the commands object against
		// the current actuator.
		return new EnsureTracerStatusOrStopProcessorM1001 (commands, actuator, userRequestHandler, machineEventHandler);
	}


	@Override
	protected ElementProcessor createCheckSpindleRotationProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// All three spindle element types (rotation check, speed, active) use Sh-family
		// processors.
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
}
