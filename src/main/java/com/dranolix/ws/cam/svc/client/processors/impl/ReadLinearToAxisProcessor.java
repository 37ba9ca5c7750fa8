/*
 * Reads a read-on-axis request from an element's properties, validates it, and delegates the
 * motion and reading to a subclass through readLinearToAxis. A returned number becomes an ok CNC
 * answer carrying it as text; a null return becomes a readError answer, still wrapped in an ok
 * element result. Missing or unconvertible properties produce ERROR_RC_CLIENT_INVALID_ELEMENT
 * without calling the subclass.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.client.util.RCAnswerUtil;
import com.dranolix.ws.cam.svc.protocol.RCCncReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

public abstract class ReadLinearToAxisProcessor extends ElementProcessor {

    /*
     * Constructor
     */
    
    public ReadLinearToAxisProcessor(
            AxesBoardCommands axesBoardCommands,
            Actuator actuator,
            SdkwUserRequestHandler userRequestHandler,
            SdkwMachineEventHandler machineEventHandler)
    {
        super(axesBoardCommands, actuator, userRequestHandler, machineEventHandler);
    }

    /*
     * (overriding) ElementProcessor
     */
    
    @Override
    public RCElementResult processElement(RCElement element) throws Exception {
        
        // Get data :
        
        String axisType;
        // Boxed types so an absent property shows up as null and can be caught before unboxing.
        Double position;
        String readMode;
        Integer feedrate;
        Boolean deactivateOnEnd;
        Integer timeout;
        
        // An IllegalArgumentException from any of the six reads rejects the whole element.
        try {
            axisType =  RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.axisType);
            position = RCElementPropertyUtil.getDouble(element.getProperties(), RCElementType.RCElementProperty.position);
            readMode = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.readMode);
            feedrate = RCElementPropertyUtil.getInteger(element.getProperties(), RCElementType.RCElementProperty.feedrate);
            deactivateOnEnd = RCElementPropertyUtil.getBoolean(element.getProperties(), RCElementType.RCElementProperty.deactivateOnEnd);
            timeout  = RCElementPropertyUtil.getInteger(element.getProperties(), RCElementType.RCElementProperty.timeout);
        } catch(IllegalArgumentException ex) {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }
        
        // Timeout is not checked: it may be null and reaches the hook as a nullable Integer, while
        // the other five must be present.
        if (axisType == null || position == null || readMode == null || feedrate == null || deactivateOnEnd == null) {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }
        
        // Execute :
        
        try {
            // The five checked values unbox to double, int and boolean here; the null check above
            // keeps this from throwing NullPointerException.
            Double result = readLinearToAxis(
                    axisType, position, readMode, feedrate, deactivateOnEnd, timeout
            );
        
            if (result != null) {
                // Default double formatting is used, so a reading of 12.5 is sent as "12.5" and 3
                // as "3.0".
                return RCElementResult.createOk(
                        RCAnswerUtil.createCncInstructionAnswer(
                                element.getId(),
                                RCCncReturnType.ok,
                                "" + result.doubleValue()
                        ));
            } else {
                // A null result still yields a successful element; the failure travels only in the
                // readError CNC return type, with no data.
                return RCElementResult.createOk(RCAnswerUtil.createCncInstructionAnswer(
                        element.getId(),
                        RCCncReturnType.readError, null
                ));
            }
        } catch (Exception ex) {
            // Rethrown unchanged, so exceptions from readLinearToAxis reach the caller of
            // processElement as is.
            throw ex;
        }
        
    }
    
    /*
     * To be implemented by specific processor
     */
    
    protected abstract Double readLinearToAxis(String axisType, double position, String readMode, int feedrate, boolean deactivateOnEnd, Integer timeout) throws Exception;
    
}
