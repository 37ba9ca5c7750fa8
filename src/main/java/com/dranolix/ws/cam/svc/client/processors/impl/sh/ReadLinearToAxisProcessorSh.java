/*
 * Performs a probing move along X, Y or Z for this controller by casting the inherited command set
 * to ShCommands. STOP arms the electric contact, waits for earlier motion and for the contact to
 * clear, and moves to the target. It then returns the touch position, or null when no contact
 * occurred. RETURN does the same from a saved position and then sends a fast move back. CONTINUE
 * is rejected. Any failure in these modes triggers a controller reset before the exception is
 * rethrown.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.ReadLinearToAxisProcessor;

public class ReadLinearToAxisProcessorSh extends ReadLinearToAxisProcessor
{

    public ReadLinearToAxisProcessorSh(ShCommands _shCommands, Actuator _actuator, SdkwUserRequestHandler _userRequestHandler, SdkwMachineEventHandler _machineEventHandler)
    {
        super(_shCommands, _actuator, _userRequestHandler, _machineEventHandler);
    }

    @Override
    protected Double readLinearToAxis(String axis, double quota, String mode, int feedrate, boolean disarmContact, Integer timeoutMillis) throws Exception
    {
        ShCommands shCommands = (ShCommands) commands;
        
        // Only the uppercase names X, Y and Z are accepted; anything else throws before any
        // command is sent.
        if(!(axis.equals("X") || axis.equals("Y") || axis.equals("Z")))
        {
            throw new IllegalArgumentException();
        }
        
        try
        {
            if (mode.equals("STOP")) 
                return readLineatToAxisStop(axis, quota, feedrate, disarmContact,timeoutMillis);
            else if (mode.equals("RETURN")) 
                return readLineatToAxisReturn(axis, quota, feedrate, disarmContact,timeoutMillis);
            else if (mode.equals("CONTINUE")) 
                return readLineatToAxisContinue(axis, quota, feedrate, disarmContact,timeoutMillis);
            
        }
        catch (Exception ex) 
        {
            // Resets the machine state before rethrowing, so the caller still sees the original
            // exception.
            ShProcessorUtils.resetAfterFailure(shCommands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
            throw ex;
        }
        
        // Reached only for a mode other than STOP, RETURN or CONTINUE, and this path skips the
        // reset.
        throw new IllegalArgumentException();
    }

    private Double readLineatToAxisStop(String axis, double quota, int feedrate, boolean disarmContact, Integer timeoutMillis) throws Exception
    {
        ShCommands shCommands = (ShCommands)commands;
        
        // The contact is armed before any waiting, so the move below is sent with the contact
        // already armed.
        shCommands.armElectricContact_Stop(getActuator(), shCommands.isElectricContactStatusSupported(),shCommands.getElectricContactMask());
        // Lets any earlier motion finish, and the contact return to inactive, so that a stale hit
        // is not read as a new one.
        shCommands.waitForMovementEnd(timeoutMillis,getActuator());
        shCommands.waitForElectricContactDeactivation(getActuator());
        
        // For example, axis Z with feedrate 200 sends "G0Z" followed by the formatted quota, then
        // "F200" and a carriage return.
        getActuator().tx("G0" + axis + shCommands.formatQuota(quota) + "F" + feedrate + "\r");
        shCommands.waitForMovementEnd(timeoutMillis,getActuator());
        
        // The probe flag is sampled after the move ends and before any disarm, because disarming
        // waits for the flag to drop.
        boolean toolHasHit = shCommands.getStatus(getActuator()).isElectricProbeActivated();
        
        if(disarmContact) 
        {
            shCommands.disarmElectricContact(getActuator());
            shCommands.waitForElectricContactDeactivation(getActuator());
        }
        
        // Null means the move ended without a contact, so there is no touch position to read.
        if(!toolHasHit) return null; //nessuna quota di contatto elettrico!!
        else return shCommands.readAxisTouchPosition(getActuator(),axis);
    }

    private Double readLineatToAxisReturn(String axis, double quota, int feedrate, boolean disarmContact, Integer timeoutMillis) throws Exception
    {
        ShCommands shCommands = (ShCommands)commands;
        
        // Waits first so that the saved position is where the axis has actually stopped.
        shCommands.waitForMovementEnd(timeoutMillis,getActuator());
        
        //Save current position
        double currentPos = shCommands.readAxisCurrentPosition(getActuator(), axis);
        
        //Return logic
        Double result = readLineatToAxisStop(axis, quota, feedrate, disarmContact,timeoutMillis);
        
        //Go back to start position
        getActuator().tx("G0"+axis+shCommands.formatQuota(currentPos)+"F"+shCommands.getFastFeedrate()+"\r");
        // The return move is only sent, not waited for, so motion may still be running when the
        // result is returned.
        return result;
    }

    /**
     * Every call throws, which readLinearToAxis turns into a reset followed by a rethrow.
     */
    private Double readLineatToAxisContinue(String axis, double quota, int feedrate, boolean disarmContact, Integer timeoutMillis) throws Exception
    {
        //Not supported
        throw new Exception("readLineatToAxisReturn : feature not supported");
    }
}
