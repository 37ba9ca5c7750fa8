/*
 * Sets spindle speed on this controller through the ShCommands cast of the inherited command set.
 * While on battery, a requested speed is capped at the battery maximum. Errors from the speed
 * command are printed and returned as ERROR_RC_CLIENT_COMMAND_FAILED rather than thrown.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.SetSpindleSpeedProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class SetSpindleSpeedProcessorSh extends SetSpindleSpeedProcessor
{

    public SetSpindleSpeedProcessorSh(ShCommands _shCommands, Actuator _actuator, SdkwUserRequestHandler _userRequestHandler, SdkwMachineEventHandler _machineEventHandler)
    {
        super(_shCommands, _actuator, _userRequestHandler, _machineEventHandler);
    }

    @Override
    protected int limitSpindleRpm(int spindleRpm) throws Exception
    {
        ShCommands shCommands = (ShCommands)commands;
        
        // For example, on battery with a maximum of 10000, a request of 12000 becomes 10000. On
        // mains power, or with a request at or under the cap, the value is unchanged.
        return shCommands.isBatteryPowered(getActuator()) && spindleRpm > shCommands.getMaxSpindleRpmOnBattery() ?
                shCommands.getMaxSpindleRpmOnBattery() : spindleRpm;
    }

    @Override
    protected RCElementResult setSpindleSpeedSpecific(int spindleRpm)
    {
        ShCommands shCommands = (ShCommands)commands;

        try 
        {
            shCommands.setSpindleSpeed(getActuator(), spindleRpm);
            return RCElementResult.createOk();
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            // The error is printed and turned into a result, so callers get no exception from this
            // step.
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
        }
    }
}
