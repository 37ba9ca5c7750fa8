/*
 * Base for processors that turn one RCElement into an RCElementResult. It holds the axes board
 * commands, actuator, user request handler and machine event handler given at construction, and
 * exposes them to subclasses through final getters.
 */
package com.dranolix.ws.cam.svc.client.processors;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.AxesBoardCommands;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public abstract class ElementProcessor
{
	protected final AxesBoardCommands commands;
	private final Actuator actuator;
	private final SdkwUserRequestHandler userRequestHandler;
	private final SdkwMachineEventHandler machineEventHandler;

	public ElementProcessor(AxesBoardCommands commands, Actuator actuator, SdkwUserRequestHandler userRequestHandler,
			SdkwMachineEventHandler machineEventHandler)
	{
		this.commands = commands;
		this.actuator = actuator;
		this.userRequestHandler = userRequestHandler;
		this.machineEventHandler = machineEventHandler;
	}

	protected final AxesBoardCommands getCommands()
	{
		return commands;
	}

	protected final Actuator getActuator()
	{
		return actuator;
	}

	protected final SdkwUserRequestHandler getUserRequestHandler()
	{
		return userRequestHandler;
	}

	protected final SdkwMachineEventHandler getMachineEventHandler()
	{
		return machineEventHandler;
	}

	/**
	 * Each subclass implements this; it may throw, so callers must handle failures.
	 */
	public abstract RCElementResult processElement(RCElement element) throws Exception;

}
