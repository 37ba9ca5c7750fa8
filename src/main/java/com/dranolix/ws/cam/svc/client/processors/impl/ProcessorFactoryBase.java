/*
 * Turns each incoming RCElement into the ElementProcessor that will handle it, choosing by the
 * element's RCElementType. The actuator and the two SDK handlers are captured once at construction
 * and passed unchanged to whichever creation hook the type selects, so every processor built by
 * one factory shares the same three collaborators. Concrete subclasses decide what each hook
 * returns, while the type-to-hook mapping stays here and is final. A type with no case yields null
 * after a console message, so callers of createProcessor must be ready for a null processor.
 */
package com.dranolix.ws.cam.svc.client.processors.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.client.processors.ProcessorFactory;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementType;

/**
 * Abstract because the twenty-six creation hooks below are left to subclasses; each hook is
 * reached from exactly one case of createProcessor.
 */
public abstract class ProcessorFactoryBase implements ProcessorFactory {

    /**
     * Set once in the constructor and never reassigned; the same instance goes to every processor
     * this factory creates.
     */
    private final Actuator actuator;
    /**
     * Only forwarded to the creation hooks; no method in this class calls it.
     */
    private final SdkwUserRequestHandler userRequestHandler;
    /**
     * Like the user request handler, only forwarded to the hooks and never called here.
     */
    private final SdkwMachineEventHandler machineEventHandler;

    /**
     * Stores the three references with no null check, so a null argument is passed on to the hooks
     * as is.
     */
    public ProcessorFactoryBase(Actuator actuator, 
            SdkwUserRequestHandler userRequestHandler,
            SdkwMachineEventHandler machineEventHandler)
    {
        // These three assignments are the factory's only state, and none of it changes after
        // construction.
        this.actuator = actuator;
        this.userRequestHandler = userRequestHandler;
        this.machineEventHandler = machineEventHandler;
    }
    
    /**
     * Final accessor that lets subclasses reach the actuator outside the hooks; the two handlers
     * have no getter and reach subclasses only as hook arguments.
     */
    protected final Actuator getActuator() {
        return actuator;
    }
    
    /**
     * Final so the mapping cannot be overridden; subclasses shape the result only through the
     * hooks.
     */
    @Override
    public final ElementProcessor createProcessor(RCElement element)
    {
        // Read once and used both to pick the case and to name the type in the default branch's
        // message.
        RCElementType type = element.getType();
        // Switching on a null enum value throws NullPointerException, so an element whose
        // getType() returns null never reaches the default branch.
        switch (type) {
        
        /* INSTRUCTION */
        
            case CamInstructionCommand:
                // Each case hands the three stored collaborators to its own hook and returns the
                // hook's processor directly, so a hook that returns null also makes
                // createProcessor return null.
                return this.createCommandProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestWaitUntilShieldClosed:
                return this.createWaitUntilShieldClosedProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestUserRequest:
                return this.cretaeUserRequestProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestWaitForMovementEnd:
                return this.createWaitForMovementEndProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestMoveToHome:
                return this.createMoveToHomeProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestWorkMoveToHome:
                return this.createWorkMoveToHomeProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestReadLinearToAxis:
                return this.createReadLinearToAxisProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestSmartMoveToXY:
                return this.createSmartMoveToXYProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamQuestionReadValue:
                return this.createReadValueProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestWaitUntilTracerStatus:
                return this.createWaitUntilTracerStatusProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestCheckGaugeSafe:
                return this.createCheckGaugeSafeProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestDisableRead:
                return this.createDisabeReadProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestMoveToChangeJawPosition:
                return this.createMoveToChangeJawPositionProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestSearchHomePosition:
                return this.createSearchHomePositionProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestEnsureTracerStatusOrStop:
                return this.createEnsureTracerStatusOrStopProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestSetSpindleSpeed:
                return this.createSetSpindleSpeedProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestSetSpindleActive:
                return this.createSetSpindleActiveProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestCheckSpindleRotation:
                return this.createCheckSpindleRotationProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamRequestAskQuestion:
                return this.createAskQuestionProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamDecodeResult:
                return this.createDecodeResultProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamJawInfoListResult:
                return this.createJawInfoListResultProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
                
        /* CONTROL */
                
            case CamControlLast:
                // Control types use the same hand-off as the instructions; the grouping comments
                // do not change how the switch treats the cases.
                return this.createControlLastProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamControlStop:
                return this.createControlStopProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamControlUpdateWorkCalibration:
                return this.createControlUpdateWorkCalibrationProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
  
        /* Client management */
         
            case CamClientConnect:
                // Called without the this prefix, which still dispatches to the subclass's
                // override like every other case.
                return createClientConnectProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
            case CamClientDisconnect:
                return this.createClientDisconnectProcessor(this.actuator, this.userRequestHandler, this.machineEventHandler);
        
            // Any type not listed above, for example one added to RCElementType without a matching
            // case, prints its name to standard output and falls out of the switch to the null
            // return.
            default:
                System.out.println(" !!! ERROR : RCElementType " + type.name() + " not supported !!!");
        }
        // Reached only from the default branch, since every listed case returns.
        return null;
    }

    /* Abstract Methods */
    
    protected abstract ElementProcessor createAskQuestionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    /**
     * Creation hooks, one per supported type, each given the same actuator and handlers held in
     * the fields. Their signatures carry no AxesBoardCommands, which the processor constructors in
     * this package take as their first argument, so an implementation has to supply that object
     * itself.
     */
    protected abstract ElementProcessor createCheckGaugeSafeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createCheckSpindleRotationProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createClientConnectProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createClientDisconnectProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createCommandProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createControlLastProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createControlStopProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createControlUpdateWorkCalibrationProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createDecodeResultProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createDisabeReadProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createEnsureTracerStatusOrStopProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createJawInfoListResultProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createMoveToChangeJawPositionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createMoveToHomeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createReadLinearToAxisProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createReadValueProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createSearchHomePositionProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createSetSpindleActiveProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createSetSpindleSpeedProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createSmartMoveToXYProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createWaitForMovementEndProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createWaitUntilShieldClosedProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createWaitUntilTracerStatusProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor createWorkMoveToHomeProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);
    protected abstract ElementProcessor cretaeUserRequestProcessor(Actuator actuator, SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler);

}
