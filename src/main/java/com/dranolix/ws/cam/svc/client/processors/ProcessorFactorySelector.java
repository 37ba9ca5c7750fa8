/*
 * Picks the ProcessorFactory implementation for a machine variant and passes the actuator and the
 * user request and machine event handlers on to it.
 */
package com.dranolix.ws.cam.svc.client.processors;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.m1000.ProcessorFactoryM1000;
import com.dranolix.ws.cam.svc.client.processors.impl.sh.m1001.ProcessorFactoryM1001;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

public class ProcessorFactorySelector
{
	public static ProcessorFactory select(RCMachineVariant variant, Actuator actuator, SdkwUserRequestHandler uiProxy,
			SdkwMachineEventHandler machineEventProxy)
	{
		switch (variant)
		{
			case M1000StdClean:
				return new ProcessorFactoryM1000(actuator, uiProxy, machineEventProxy);
			case M1001StdClean:
				return new ProcessorFactoryM1001(actuator, uiProxy, machineEventProxy);
			default:
				// Any variant other than M1000StdClean or M1001StdClean throws
				// IllegalArgumentException, so this method never returns null.
				throw new IllegalArgumentException("Variant not supported : " + variant.name());
		}
	}
}
