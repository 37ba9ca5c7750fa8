/*
 * Abstract factory that keeps callers unaware of which CamService implementation they receive. One
 * method builds a service from a base path, an actuator, a machine variant, handlers and a status
 * persistence manager. The other method wraps a KLRemoteClientExtendedInterface.
 */
package com.dranolix.remote.service.cam;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

public abstract class CamServiceAbstractFactory {
    /**
     * The parameters match the CamWsService and CamWsMockService constructors one for one, so a
     * subclass can return either.
     */
    public abstract CamService createCamWsService(String basePath, final Logable logger, final Actuator actuator,
                                                  RCMachineVariant machineVariant, SdkwUserRequestHandler userRequestHandler,
                                                  SdkwMachineEventHandler machineEventHandler, RCStatusPersistenceManager rcHarwdareSetManager);

    /**
     * The parameters match the CamSdkwService constructor.
     */
    public abstract CamService createCamSdkwService(KLRemoteClientExtendedInterface klRemoteClient, final Logable logger);

}
