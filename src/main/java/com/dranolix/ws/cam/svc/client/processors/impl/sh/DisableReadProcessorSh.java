/*
 * Ends read mode on this controller by sending one G-code command through the actuator. On an ok
 * reply, it then polls the controller status until the electric probe flag drops. A non-ok reply,
 * or a probe flag that stays raised, yields ERROR_RC_CLIENT_COMMAND_FAILED instead of an
 * exception. The result is ok only when both steps succeed.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturnType;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.DisableReadProcessor;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class DisableReadProcessorSh extends DisableReadProcessor
{
	public DisableReadProcessorSh(ShCommands _shCommands, Actuator _actuator, SdkwUserRequestHandler _userRequestHandler, SdkwMachineEventHandler _machineEventHandler)
	{
		super(_shCommands, _actuator, _userRequestHandler, _machineEventHandler);
	}
	
	@Override
	protected RCElementResult disableReadSpecific() 
	{
		// The wait runs only after an ok reply; any other reply type fails at once without
		// polling.
		if(getActuator().tx("G67 H5\r").getType() == ActuatorReturnType.ok) 
		{
		    try 
		    {
		        waitElectricContactFlagDeactivation();
		    } 
		    catch (Exception e) 
		    {
		        //Timeout
		        return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
		    }
			return RCElementResult.createOk();
		}
		else return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED, null);
	}
	
	private void waitElectricContactFlagDeactivation() throws Exception
    {
        ShCommands shCommands = (ShCommands)commands;
        
        // Polls every 10 ms, up to 200 times, so the limit is about 2 seconds plus the status
        // query time. Because the break happens before the increment, the counter reaches 200 only
        // when every poll saw the probe still active. Any exception from getStatus propagates and
        // is reported by the caller as a failed command.
        int timeout = 0;
        while(timeout < 200)
        {
            Thread.sleep(10);
            
            ShCncStatus status = shCommands.getStatus(getActuator());
            if(!status.isElectricProbeActivated())
                break;
            timeout++;
        }
        
        if(timeout == 200) 
        {
            System.out.println("waitElectricContactFlagDeactivation : Timeout");
            throw new Exception("waitElectricContactFlagDeactivation : Timeout");
        }
    }
}
