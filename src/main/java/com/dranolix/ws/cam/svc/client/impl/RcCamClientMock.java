/*
 * Test variant of the default client that supplies a mock factory for a single machine variant and
 * prints a banner before each section. All element and section processing still runs through the
 * inherited logic.
 */
package com.dranolix.ws.cam.svc.client.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.ProcessorFactory;
import com.dranolix.ws.cam.svc.client.processors.impl.mock.ProcessorFactoryM1000Mock;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCSection;
import com.dranolix.ws.cam.svc.protocol.RCSectionResult;

public class RcCamClientMock extends RcCamClientDefault
{
    public RcCamClientMock(Actuator actuator, RCMachineVariant machineVariant, SdkwUserRequestHandler userRequestHandler,
                           SdkwMachineEventHandler machineEventHandler)
    {
        super(actuator, machineVariant, userRequestHandler, machineEventHandler);
    }

    @Override
    protected ProcessorFactory selectFactory(RCMachineVariant machineVariant, Actuator actuator, SdkwUserRequestHandler userRequestHandler,
                                             SdkwMachineEventHandler machineEventHandler)
    {
        // Only M1000StdClean is accepted. Any other variant throws IllegalArgumentException, which
        // connect returns as ERROR_RC_CLIENT_INVALID_MACHINE_VARIANT. A null variant makes the
        // switch throw NullPointerException, which connect reports as
        // ERROR_RC_CLIENT_CONNECT_FAILED.
        switch (machineVariant)
        {
            case M1000StdClean:
                return new ProcessorFactoryM1000Mock(actuator, userRequestHandler, machineEventHandler);

            default:
                throw new IllegalArgumentException("Variant not supported : " + machineVariant.name());
        }
    }

    @Override
    public RCSectionResult processSection(RCSection section)
    {
        System.out.println("--------------- NEW SECTION ---------------");
        return super.processSection(section);
    }
}
