/*
 * Runs protocol elements on a machine by handing each one to a processor created by a factory
 * chosen for the machine variant. connect must be called first: it picks the factory and then
 * sends a connect element down the same path as every other element, so processElement and
 * processSection rely on it having run. processSection walks a section's elements in order and
 * stops at the first non-OK result. stopProcessing clears a volatile flag that the loop checks
 * between elements, so a stop from another thread is seen. Pause, resume and stop are forwarded to
 * the factory once one exists.
 */
package com.dranolix.ws.cam.svc.client.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.RcCamClient;
import com.dranolix.ws.cam.svc.client.processors.ElementProcessor;
import com.dranolix.ws.cam.svc.client.processors.ProcessorFactory;
import com.dranolix.ws.cam.svc.client.processors.ProcessorFactorySelector;
import com.dranolix.ws.cam.svc.protocol.RCAnswer;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCSection;
import com.dranolix.ws.cam.svc.protocol.RCSectionResult;

import java.util.ArrayList;
import java.util.List;

public class RcCamClientDefault implements RcCamClient
{
    private final Actuator actuator;
    private final RCMachineVariant machineVariant;
    private final SdkwUserRequestHandler userRequestHandler;
    private final SdkwMachineEventHandler machineEventHandler;

    private ProcessorFactory processorFactory;
    /**
     * Cleared by stopProcessing and reset to true at the start of every processSection, so a stop
     * issued before a section begins does not prevent that section from running.
     */
    private volatile boolean canProcessSection;

    public RcCamClientDefault(Actuator actuator, RCMachineVariant machineVariant, SdkwUserRequestHandler userRequestHandler,
                              SdkwMachineEventHandler machineEventHandler)
    {
        this.actuator = actuator;
        this.machineVariant = machineVariant;
        this.userRequestHandler = userRequestHandler;
        this.machineEventHandler = machineEventHandler;
    }

    /**
     * Hook for choosing the factory; subclasses override it, and connect reports an
     * IllegalArgumentException thrown here as an invalid machine variant.
     */
    protected ProcessorFactory selectFactory(RCMachineVariant machineVariant, Actuator actuator, SdkwUserRequestHandler userRequestHandler,
                                             SdkwMachineEventHandler machineEventHandler)
    {
        return ProcessorFactorySelector.select(machineVariant, actuator, userRequestHandler, machineEventHandler);
    }

    @Override
    public RCElementResult connect()
    {
        try
        {
            this.processorFactory = selectFactory(machineVariant, actuator, userRequestHandler, machineEventHandler);
            // The -1 id and null properties mark a synthetic element, which goes through the
            // factory's processor like any element of a section.
            return processElement(new RCElement(-1, RCElementType.CamClientConnect, null));
        }
        catch (IllegalArgumentException e)
        {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_MACHINE_VARIANT, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_CONNECT_FAILED, null);
        }
    }

    @Override
    public RCElementResult disconnect()
    {
        try
        {
            return processElement(new RCElement(-1, RCElementType.CamClientDisconnect, null));
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_DISCONNECT_FAILED, null);
        }
    }

    @Override
    public RCSectionResult processSection(RCSection section)
    {
        this.canProcessSection = true;

        List<RCAnswer> answers = new ArrayList<RCAnswer>();

        // Answers are collected in element order, and every early return hands back those gathered
        // so far. Example: with three elements where the second returns a non-OK type, the result
        // carries that type and the answers of the first two elements, and the third element never
        // runs.
        for (RCElement element : section.getElements())
        {
            // The flag is checked only between elements, so clearing it does not cut short the
            // element already in progress.
            if (!canProcessSection)
            {
                return new RCSectionResult(SdkwReturnType.OPERATION_ABORTED, answers);
            }

            try
            {
                RCElementResult result = processElement(element);

                if (result.getAnswer() != null)
                {
                    answers.add(result.getAnswer());
                }

                if (result.getReturnType() != SdkwReturnType.OK)
                {
                    return new RCSectionResult(result.getReturnType(), answers);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any exception from an element ends the section as interrupted instead of
                // propagating to the caller.
                return new RCSectionResult(SdkwReturnType.OPERATION_INTERRUPTED, answers);
            }
        }

        return new RCSectionResult(SdkwReturnType.OK, answers);
    }

    @Override
    public RCElementResult processElement(RCElement element) throws Exception
    {
        System.err.println("-- Processing element : " + element.toString());
        // A fresh processor is requested from the factory for each element; processorFactory stays
        // null until connect has run.
        ElementProcessor processor = processorFactory.createProcessor(element);

        if (processor == null)
        {
            return new RCElementResult(SdkwReturnType.ERROR_RC_CLIENT_INVALID_ELEMENT, null);
        }

        return processor.processElement(element);
    }

    @Override
    public boolean pauseProcessing() throws Exception
    {
        // Before connect there is no factory, so the command reports success without doing
        // anything.
        if (processorFactory == null)
        {
            return true;
        }

        return processorFactory.processPauseCommand();
    }

    @Override
    public boolean resumeProcessing() throws Exception
    {
        if (processorFactory == null)
        {
            return true;
        }

        return processorFactory.processResumeCommand();
    }

    @Override
    public boolean stopProcessing() throws Exception
    {
        if (processorFactory == null)
        {
            return true;
        }

        // The flag is cleared before the stop is forwarded, so the section loop ends before its
        // next element even if the factory call throws.
        this.canProcessSection = false;
        return processorFactory.processStopCommand();
    }
}
