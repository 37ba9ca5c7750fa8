/*
 * Test double for the shield wait processor that passes a null command set to its parent. The
 * shield check and the alarm reset each send only a bracketed text through the actuator, and the
 * shield is reported closed on every check.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.mock;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.WaitUntilShieldClosedProcessor;

public class WaitUntilShieldClosedProcessorMock extends WaitUntilShieldClosedProcessor
{
    public WaitUntilShieldClosedProcessorMock(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler)
    {
        super(null, actuator, userRequestHandler, machineEventHandler);
    }
    
    @Override
    protected boolean isShieldOpen() throws Exception
    {
        getActuator().tx("[Shield check]");
        // A constant false means the shield never reads as open, whatever the actuator replies.
        return false;
    }

    @Override
    protected void resetActuatorAlarm()
    {
        getActuator().tx("[Reset alarm]");
    }
}
