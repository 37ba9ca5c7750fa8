/*
 * Chooses and builds the CAM service for a source mode, with machine hardware inputs in addition
 * to the shared MainContext providers. The static create switches on the mode. With no machine it
 * builds a mock web service over an ActuatorMock, in web-service data mode it uses the Bluetooth
 * machine's actuator, and in remote-SDK mode it builds CamSdkwService over the machine's client.
 * Both web-service branches first get an RCStatusPersistenceManager for the machine variant, which
 * stores the tool set-up, and pass it on together with the user-request and event handlers.
 */
package com.dranolix.mobile.app.service.cam;

import android.content.Context;
import android.util.Log;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.conf.service.SourceModeEnum;
import com.dranolix.mobile.app.lib.actuator.ActuatorMock;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.machine.impl.MachineRemoteBluetooth;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientAndroid;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.cam.client.manager.RcHardwareSetPersistenceManagerAndroidFactory;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.RemoteConstants;
import com.dranolix.remote.service.cam.CamService;
import com.dranolix.remote.service.cam.CamServiceAbstractFactory;
import com.dranolix.remote.service.cam.impl.CamSdkwService;
import com.dranolix.remote.service.cam.impl.CamWsMockService;
import com.dranolix.remote.service.cam.impl.CamWsService;
import com.dranolix.remote.service.cam.impl.CamWsServiceDefault;
import com.dranolix.remote.service.machinedata.MachineDataProvider;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;

public class CamServiceFactory extends CamServiceAbstractFactory {

    /**
     * Returns null for unlisted modes and when the web-service data branch fails. A null
     * machineRemote throws in the no-machine and remote-SDK branches, but yields null in the
     * web-service data branch.
     */
    public static CamService create(Context context, SourceModeEnum sourceModeEnum, MachineRemote machineRemote, SdkwUserRequestHandler sdkwUserRequestHandler, SdkwMachineEventHandler klRobotEventHandler, Logable log) {
        switch (sourceModeEnum) {
            case WS_NO_MACHINE:
                // No machine is attached, so an ActuatorMock is used in place of a hardware
                // actuator. The persistence manager is null for any variant the persistence
                // factory does not handle.
                ActuatorMock actuator = new ActuatorMock();
                RCStatusPersistenceManager rcStatusPersistenceManagerMock = RcHardwareSetPersistenceManagerAndroidFactory.create(context, machineRemote);
                RCMachineVariant machineVariant = machineRemote.getRCMachineVariant();
                String basePathMock = getWsCamPath();
                Log.d("CamService", "mock basepath [" + basePathMock + "]");
                return (new CamServiceFactory()).createCamWsMockService(basePathMock, log, actuator, machineVariant, sdkwUserRequestHandler, klRobotEventHandler, rcStatusPersistenceManagerMock);

            case WS_DATA_CAD_CAM_MODE:
                // Any failure here, such as a machine remote that is not a MachineRemoteBluetooth,
                // is logged and turned into a null result instead of propagating.
                try {
                    RCStatusPersistenceManager rcStatusPersistenceManager = RcHardwareSetPersistenceManagerAndroidFactory.create(context, machineRemote);
                    Actuator actuatorBt = ((MachineRemoteBluetooth) machineRemote).getActuator();
                    RCMachineVariant machineVariantBt = machineRemote.getRCMachineVariant();
                    String basePath = getWsCamPath();
                    Log.d("CamService", "ws basepath [" + basePath + "]");
                    return (new CamServiceFactory()).createCamWsService(basePath, log, actuatorBt, machineVariantBt, sdkwUserRequestHandler, klRobotEventHandler, rcStatusPersistenceManager);
                } catch (Exception ex) {
                    Log.d("CamService", "create error");
                    ex.printStackTrace();
                    return null;
                }

            case KLREMOTE_MODE:
                // Assumes a MachineRemoteSdkw; the cast is unguarded, so another type throws
                // ClassCastException to the caller.
                MachineRemoteSdkw machineRemoteSdkw = (MachineRemoteSdkw) machineRemote;
                KLRemoteClientAndroid klRemoteClientAndroid = machineRemoteSdkw.getClient();
                machineRemote.getRemoteDevice().getIpAddress();
                machineRemote.getRemoteDevice().getPort();
                machineRemote.getMachineVariant().name();
                return (new CamServiceFactory()).createCamSdkwService(klRemoteClientAndroid, log);

            default:
                return null;
        }
    }

    /**
     * Prefers the configured web-service URL plus the CAM API suffix, so a URL value base yields
     * base/api/v1/cam. Falls back to the fixed constant when no web-service type is set.
     */
    private static String getWsCamPath() {
        MainServices mainServices = MainContext.getInstance().getServices();
        if (mainServices.getKdtWsType() != null) {
            return mainServices.getKdtWsType().getUrl() + "/" + "api/v1/cam";
        } else {
            return RemoteConstants.WS_CAM_BASE_PATH;
        }
    }

    /**
     * Builds the raw CAM web-service client from the hardware inputs and handlers. It then wraps
     * that client in CamWsServiceDefault with the token provider from MainServices and the header
     * and machine data providers from MainContext.
     */
    @Override
    public CamService createCamWsService(String basePath, Logable log,  Actuator actuator, RCMachineVariant machineVariant,SdkwUserRequestHandler sdkwUserRequestHandler, SdkwMachineEventHandler klRobotEventHandler, RCStatusPersistenceManager rcHarwdareSetManager) {

        MainServices mainServices = MainContext.getInstance().getServices();

        HeaderProvider headerProvider = MainContext.getInstance().getHeaderProvider();
        MachineDataProvider machineDataProvider = MainContext.getInstance().getMachineDataProvider();
        return new CamWsServiceDefault(new CamWsService(basePath, log,  actuator,machineVariant,sdkwUserRequestHandler,klRobotEventHandler,rcHarwdareSetManager), mainServices.getTokenProvider(), headerProvider, machineDataProvider, log);
    }

    /**
     * Unlike the real web service, the mock is returned unwrapped, with no token, header or
     * machine data providers.
     */
    protected CamService createCamWsMockService(String basePath, Logable log,  Actuator actuator,RCMachineVariant machineVariant,SdkwUserRequestHandler sdkwUserRequestHandler, SdkwMachineEventHandler klRobotEventHandler, RCStatusPersistenceManager rcHarwdareSetManager) {
        return new CamWsMockService(basePath, log,  actuator,machineVariant,sdkwUserRequestHandler,klRobotEventHandler,rcHarwdareSetManager);
    }

    @Override
    public CamService createCamSdkwService(KLRemoteClientExtendedInterface client, Logable log) {
        return new CamSdkwService(client, log);
    }

}
