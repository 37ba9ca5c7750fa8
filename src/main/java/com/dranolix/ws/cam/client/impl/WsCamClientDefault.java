/*
 * Facade that wires a machine client and a manager together and forwards each call to one of them.
 * createClient builds a web-backed section source from a base path and token. The constructor then
 * wraps the actuator and handlers in an RcCamClientDefault and builds an RcCamManagerDefault over
 * that client, the source and the persistence manager. connect and disconnect go to the client,
 * and every other operation goes through the manager.
 */
package com.dranolix.ws.cam.client.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.client.WsCamClient;
import com.dranolix.ws.cam.client.source.WsSectionSource;
import com.dranolix.ws.cam.svc.client.impl.RcCamClientDefault;
import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;
import com.dranolix.ws.cam.svc.client.manager.RcCamManager;
import com.dranolix.ws.cam.svc.client.manager.impl.RcCamManagerDefault;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCSectionSource;

public class WsCamClientDefault implements WsCamClient {

    private final Actuator actuator;
    private final RCSectionSource source;

    /**
     * The same instance is handed to the manager's constructor, and connect and disconnect call it
     * directly.
     */
    private final RcCamClientDefault client;

    private final RcCamManager manager;

    /**
     * Private, so within this class instances come only from createClient, which always supplies a
     * WsSectionSource.
     */
    private WsCamClientDefault(Actuator actuator,
                               RCMachineVariant machineVariant,
                               RCSectionSource sectionSource,
                               SdkwUserRequestHandler userRequestHandler,
                               SdkwMachineEventHandler machineEventHandler,
                               RCStatusPersistenceManager statusPersistenceManager) {
        super();
        this.actuator = actuator;
        this.source = sectionSource;
        this.client = new RcCamClientDefault(
                actuator,
                machineVariant,
                userRequestHandler,
                machineEventHandler
        );

        // Must follow the client assignment, since it reads the final client field, and the
        // compiler rejects that read before the field is definitely assigned.
        this.manager = new RcCamManagerDefault(
                client,
                sectionSource,
                statusPersistenceManager
        );
    }


    /**
     * basePath and accessToken go only into the new WsSectionSource, while every other argument
     * passes unchanged to the constructor.
     */
    public static WsCamClientDefault createClient(final String basePath,
                                                  final String accessToken,
                                                  Actuator actuator,
                                                  RCMachineVariant machineVariant,
                                                  SdkwUserRequestHandler userRequestHandler,
                                                  SdkwMachineEventHandler machineEventHandler,
                                                  RCStatusPersistenceManager statusPersistenceManager) {
        WsSectionSource sectionSource = new WsSectionSource(basePath, accessToken);
        return new WsCamClientDefault(actuator,
                machineVariant,
                sectionSource,
                userRequestHandler,
                machineEventHandler,
                statusPersistenceManager);
    }

    @Override
    public void setAccessToken(String accessToken) {
        // The instanceof check makes this a no-op for any other RCSectionSource; for a
        // WsSectionSource it updates the ApiClient inside the existing source rather than
        // replacing it.
        if (source instanceof WsSectionSource) {
            ((WsSectionSource) source).setAccessToken(accessToken);
        }
    }

    @Override
    public void setHeader(String key, String value) {
        // Same guard as setAccessToken; the pair is added as a default header on the source's
        // ApiClient.
        if (source instanceof WsSectionSource) {
            ((WsSectionSource) source).setHeader(key, value);
        }
    }



    /**
     * Operations that take input data are delegated to the manager, which was built with the
     * section source.
     */
    @Override
    public SdkwReturn cut(RCInputData input) {
        return manager.cut(input);
    }

    @Override
    public SdkwReturn decode(RCInputData input) {
        return manager.decode(input);
    }

    @Override
    public SdkwReturn calibrate(RCInputData input) {
        return manager.calibrate(input);
    }

    @Override
    public SdkwReturn getJawInfoList(RCInputData input) {
        return manager.getJawInfoList(input);
    }

    @Override
    public RCElementResult connect() {
        return client.connect();
    }

    @Override
    public RCElementResult disconnect() {
        return client.disconnect();
    }

    /**
     * Motion and spindle controls return only a result type and are delegated to the manager.
     */
    @Override
    public SdkwReturnType pause() {
        return manager.pause();
    }

    @Override
    public SdkwReturnType resume() {
        return manager.resume();
    }

    @Override
    public SdkwReturnType stop() {
        return manager.stop();
    }

    @Override
    public SdkwReturnType goToHome() {
        return manager.goToHome();
    }

    @Override
    public SdkwReturnType goSpindleOff() {
        return manager.goSpindleOff();
    }

    @Override
    public SdkwReturnType goSpindleOn() {
        return manager.goSpindleOn();
    }
}
