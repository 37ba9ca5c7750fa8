/*
 * Test double for the tracer wait processor that passes a null command set to its parent. The
 * tracer check and the alarm reset each send only a bracketed text through the actuator. The
 * tracer always reads as out, and every tracer type passes validation.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.WaitUntilTracerStatusProcessor;

public class WaitUntilTracerStatusProcessorMock extends WaitUntilTracerStatusProcessor
{
    public WaitUntilTracerStatusProcessorMock(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler)
    {
        super(null, actuator, userRequestHandler, machineEventHandler);
    }
    
    @Override
    protected boolean isTracerOut() throws Exception
    {
        getActuator().tx("[Tracer check]");
        // Constant true, regardless of the actuator reply.
        return true;
    }

    @Override
    protected void resetActuatorAlarm() throws Exception
    {
        getActuator().tx("[Reset alarm]");
    }

    @Override
    protected boolean validateTracerType(String targetTracer)
    {
        // Accepts any name, including null, without inspecting it.
        return true;
    }
}
