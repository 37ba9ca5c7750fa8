/*
 * Creates an ElementProcessor for an element and carries out pause, resume and stop, each
 * reporting success as a boolean.
 */
package com.dranolix.ws.cam.svc.client.processors;

import com.dranolix.ws.cam.svc.protocol.RCElement;

public interface ProcessorFactory
{
	ElementProcessor createProcessor(RCElement element);

	public boolean processPauseCommand() throws Exception;

	public boolean processResumeCommand() throws Exception;

	public boolean processStopCommand() throws Exception;
}
