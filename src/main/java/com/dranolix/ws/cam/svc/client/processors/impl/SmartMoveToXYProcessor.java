/*
 * Handles a smart move request: it reads eight required properties and an optional timeout,
 * converts three of the strings into protocol types, and delegates the motion to the subclass
 * through smartMoveToXY. A non-null RCSmartMoveResult is serialized by RCSmartMoveResultAdaptor
 * into the data of an ok CNC answer, while a null result becomes a readError answer inside an ok
 * element result. Missing, unconvertible or unparseable input stops at
 * ERROR_RC_CLIENT_INVALID_ELEMENT, so the subclass only sees typed, non-null arguments apart from
 * the timeout.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.client.util.RCAnswerUtil;
import com.dranolix.ws.cam.svc.protocol.RCAxisType;
import com.dranolix.ws.cam.svc.protocol.RCCncReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;
import com.dranolix.ws.cam.svc.protocol.RCPosition;
import com.dranolix.ws.cam.svc.protocol.RCSmartMoveResult;
import com.dranolix.ws.cam.svc.protocol.adaptors.RCPositionAdaptor;
import com.dranolix.ws.cam.svc.protocol.adaptors.RCSmartMoveResultAdaptor;

public abstract class SmartMoveToXYProcessor extends ElementProcessor {

    /*
     * Constructor
     */
    
    public SmartMoveToXYProcessor(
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
        
        String startPositionString;
        // Held as boxed values and raw strings first, so absence can be tested before unboxing and
        // before enum parsing.
        String axisTypeString;
        Double positionValue;
        Double upperLimit;
        Double lowerLimit;
        Double retractDistance;
        Double stepDistance;
        String stepDirectionString;
        Integer timeout;
        
        // The nine reads share one catch: an IllegalArgumentException on any of them rejects the
        // element, whichever property caused it.
        try {
            startPositionString =  RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.startRcPosition);
            axisTypeString =  RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.axisType);
            positionValue = RCElementPropertyUtil.getDouble(element.getProperties(), RCElementType.RCElementProperty.position);
            upperLimit = RCElementPropertyUtil.getDouble(element.getProperties(), RCElementType.RCElementProperty.upperLimit);
            lowerLimit = RCElementPropertyUtil.getDouble(element.getProperties(), RCElementType.RCElementProperty.lowerLimit);
            retractDistance = RCElementPropertyUtil.getDouble(element.getProperties(), RCElementType.RCElementProperty.retractDistance);
            stepDistance = RCElementPropertyUtil.getDouble(element.getProperties(), RCElementType.RCElementProperty.stepDistance);
            stepDirectionString = RCElementPropertyUtil.getString(element.getProperties(), RCElementType.RCElementProperty.stepDirection);
            timeout  = RCElementPropertyUtil.getInteger(element.getProperties(), RCElementType.RCElementProperty.timeout);
        } catch(IllegalArgumentException ex) {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }
        
        // Timeout is the one property not required; it stays a nullable Integer all the way to the
        // hook.
        if (   startPositionString == null
            || axisTypeString  == null
            || positionValue == null
            || upperLimit   == null
            || lowerLimit   == null
            || retractDistance == null
            || stepDistance    == null
            || stepDirectionString == null)
        {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }
        
        // Convert to protocol type :
        
        RCPosition startPosition;
        RCAxisType axisType;
        RCSmartMoveResult.RcSmartMoveDirectionType stepDirection;
            
        // Parsing happens only after the null checks, so a failure here means a value was present
        // but malformed. valueOf needs the exact enum constant name, case included, and throws
        // IllegalArgumentException otherwise; the catch on Exception also covers whatever
        // stringToPosition throws.
        try {
            startPosition = RCPositionAdaptor.stringToPosition(startPositionString);
            axisType = RCAxisType.valueOf(axisTypeString);
            stepDirection = RCSmartMoveResult.RcSmartMoveDirectionType.valueOf(stepDirectionString);
        } catch (Exception ex) {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }
        
        // Execute :
        
        try {
            // The five Double values unbox to double at this call; the null checks above keep that
            // from throwing.
            RCSmartMoveResult result = smartMoveToXY(
                    startPosition, axisType, positionValue, upperLimit, lowerLimit,
                    retractDistance, stepDistance, stepDirection, timeout
            );
        
            // A result is turned into text by the adaptor and returned as the data of the ok
            // answer.
            if (result != null) {
                
                // Convert to string :
                
                String resultString = RCSmartMoveResultAdaptor.resultToString(result);
                
                // Return : 
                
                return RCElementResult.createOk(
                        RCAnswerUtil.createCncInstructionAnswer(
                                element.getId(),
                                RCCncReturnType.ok,
                                resultString
                        ));
            } else {
                // Same convention as the linear read: no result means a readError CNC answer, not
                // an element-level error code.
                return RCElementResult.createOk(RCAnswerUtil.createCncInstructionAnswer(
                        element.getId(),
                        RCCncReturnType.readError, null
                ));
            }
        } catch (Exception ex) {
            // Rethrown unchanged, so failures inside smartMoveToXY reach the caller of
            // processElement as is.
            throw ex;
        }
        
    }
    
    /*
     * To be implemented by specific processor
     */
    
    protected abstract RCSmartMoveResult smartMoveToXY(
            RCPosition startPosition,
            RCAxisType axisType,
            double position,
            double upperLimit,
            double lowerLimit,
            double retractDistance,
            double stepDistance,
            RCSmartMoveResult.RcSmartMoveDirectionType stepDirection,
            Integer timeout
    ) throws Exception;
    
}
