/*
 * Turns one RCSection into an RCSectionResult and controls processing through pause, resume and
 * stop, whose boolean results report success.
 */
package com.dranolix.ws.cam.svc.client.processors;

import com.dranolix.ws.cam.svc.protocol.RCSection;
import com.dranolix.ws.cam.svc.protocol.RCSectionResult;

public interface SectionProcessor
{
	public RCSectionResult processSection(RCSection section);

	public boolean pauseProcessing() throws Exception;

	public boolean resumeProcessing() throws Exception;

	public boolean stopProcessing() throws Exception;
}
