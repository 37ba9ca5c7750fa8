/*
 * Builds processors as ProcessorFactoryM1000 does, except that each creation hook overridden here
 * returns a stub subclass, so a sequence can run through the M1000 factory without a machine. Each
 * override forwards the actuator and both handlers unchanged to the stub's constructor, and each
 * stub passes null as the first argument to its own parent. Any creation hook not overridden here
 * keeps the parent factory's behaviour. The spindle stubs in this package (rotation check, speed
 * and active) are not returned by this class.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000.ProcessorFactoryM1000;

public class ProcessorFactoryM1000Mock extends ProcessorFactoryM1000 {
	public ProcessorFactoryM1000Mock(Actuator actuator,SdkwUserRequestHandler userRequestHandler,SdkwMachineEventHandler machineEventHandler){
		// Unlike the processors, the factory takes no leading null argument; the three
		// collaborators go straight to ProcessorFactoryM1000.
		super(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor cretaeUserRequestProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The returned stub keeps the parent's user-request flow but ignores every negative
		// response.
		return new UserRequestProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createMoveToHomeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new MoveToHomeProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createSearchHomePositionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new SearchHomePositionProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createReadLinearToAxisProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The stub returned here always reads 1500.0, whatever axis, position or mode is asked
		// for.
		return new ReadLinearToAxisProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createSmartMoveToXYProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new SmartMoveToXYProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createWaitForMovementEndProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new WaitForMovementEndProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createWaitUntilShieldClosedProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new WaitUntilShieldClosedProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createWaitUntilTracerStatusProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new WaitUntilTracerStatusProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createControlLastProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The control-last hook maps to LastElementProcessorMock, which extends ElementProcessor
		// directly rather than a concrete last-element processor.
		return new LastElementProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createDisabeReadProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The name createDisabeReadProcessor has to stay exactly as written to override the parent
		// hook.
		return new DisableReadProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createClientConnectProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		return new ClientConnectProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}

	@Override
	protected ElementProcessor createEnsureTracerStatusOrStopProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		// The returned stub answers true to every tracer query.
		return new EnsureTracerStatusOrStopProcessorMock(actuator,userRequestHandler,machineEventHandler);
	}
}
