/*
 * Switches the spindle on or off only after the controller reports that no requested movement is
 * running. The wait uses no timeout. If the wait fails, the controller is reset and the exception
 * is rethrown without touching the spindle.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.SetSpindleActiveProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class SetSpindleActiveProcessorSh extends SetSpindleActiveProcessor
{

    public SetSpindleActiveProcessorSh(ShCommands _shCommands, Actuator _actuator, SdkwUserRequestHandler _userRequestHandler, SdkwMachineEventHandler _machineEventHandler)
    {
        super(_shCommands, _actuator, _userRequestHandler, _machineEventHandler);
    }

    @Override
    protected RCElementResult setSpindleActiveSpecific(boolean active) throws Exception
    {
        ShCommands shCommands = (ShCommands) commands;
                
        // A null timeout is passed to the wait.
        try 
        {
            //Make sure no requested movement is actually running
            shCommands.waitForMovementEnd(null, getActuator());
        } 
        catch (Exception e) 
        {
            //Something's wrong: reset
            ShProcessorUtils.resetAfterFailure(shCommands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
            // Rethrowing here means the spindle command below is never sent after a failed wait.
            throw e;
        }
        
        //Operation is now safe
        shCommands.setSpindleActive(getActuator(), active);
        
        return RCElementResult.createOk();
    }

}
