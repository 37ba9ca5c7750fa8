/*
 * Gives the spindle rotation check its concrete steps by casting the inherited command set to
 * ShCommands and calling it through the actuator. The current speed is read from a controller
 * variable, and a negative speed is treated as a fault. Fault recovery repeatedly switches the
 * spindle off until the fault clears or a 2-second limit passes. After that, restart and machine
 * recovery are single commands: spindle on, and a home-position search.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.CheckSpindleRotationProcessor;

public class CheckSpindleRotationProcessorSh extends CheckSpindleRotationProcessor
{
	public CheckSpindleRotationProcessorSh(ShCommands _commands, Actuator _actuator, SdkwUserRequestHandler _userRequestHandler, SdkwMachineEventHandler _machineEventHandler)
	{
		super(_commands,_actuator,_userRequestHandler,_machineEventHandler);
	}
	
	@Override
	protected int limitSpindleRpm(int spindleRpm) throws Exception
	{
		ShCommands shCommands = (ShCommands)commands;
		// Caps the request only while on battery. For example, with a battery maximum of 8000, a
		// request of 9000 becomes 8000, and on mains power it stays 9000.
		return shCommands.isBatteryPowered(getActuator()) && spindleRpm > shCommands.getMaxSpindleRpmOnBattery() ?
				   shCommands.getMaxSpindleRpmOnBattery() : spindleRpm;
	}
	
	@Override
	protected int readCurrentSpindleSpeed() throws Exception
	{
        ShCommands shCommands = (ShCommands)commands;
        
		String response = shCommands.readVariable(shCommands.getSpindleRpmVar(), getActuator());
		// Drops the final character of the reply before parsing, so a reply of n characters parses
		// its first n-1. An empty reply throws StringIndexOutOfBoundsException, and non-digits
		// throw NumberFormatException.
		return Integer.parseInt(response.substring(0,response.length()-1));
	}
	
	@Override
	protected boolean isSpindleFaultActive() throws Exception
	{
		int spindleSpeed = readCurrentSpindleSpeed();
		// Each call performs a fresh variable read, so every fault check costs a round trip to the
		// controller.
		return spindleSpeed < 0;
	}
	
	@Override
	protected boolean resetSpindleStartFault() throws Exception
	{
	    ShCommands shCommands = (ShCommands)commands;
	    
	    try 
	    {
	        // The deadline is checked before each switch-off attempt, and each attempt waits 250
	        // ms. That gives about nine attempts, at roughly 0, 250 and so on up to 2000 ms,
	        // before the pass after 2000 ms returns false.
	        long start = System.currentTimeMillis();
	        long timeElapsed = 0;

	        while(isSpindleFaultActive())
	        {
	            timeElapsed = System.currentTimeMillis() - start;
	            if(timeElapsed > 2000) 
	            {
	                System.out.println("WARNING : UNABLE TO CLEAR SPINDLE FAULT");
	                System.out.println("TIME={"+timeElapsed+"/2000}");
	                return false;
	            }
	            
	            //Try to clear alarm
	            shCommands.setSpindleActive(getActuator(), false);
	            
	            Thread.sleep(250);
	        }
	        
	        // timeElapsed holds the time of the last failed pass, so it prints 0 when no fault was
	        // active on entry.
	        System.out.println("WARNING : SPINDLE FAULT CLEARED");
            System.out.println("TIME={"+timeElapsed+"/2000}");
            
	        return true; //Fault cleared
	        
	    } 
	    catch (InterruptedException e) 
	    {
	        // Restores the interrupt flag so callers can still see the interruption, then falls
	        // through to report failure.
	        Thread.currentThread().interrupt();
	        e.printStackTrace();
	    }
	    
        return false; //Unable to clear alarm
	}

	@Override
	protected void restartSpindle() 
	{
	    ShCommands shCommands = (ShCommands)commands;
	    shCommands.setSpindleActive(getActuator(), true);
	}
	
	@Override
	protected void recoverMachineError() throws Exception
	{
	    ShCommands shCommands = (ShCommands)commands;
	    shCommands.searchHomePosition(getActuator());
	}
}
