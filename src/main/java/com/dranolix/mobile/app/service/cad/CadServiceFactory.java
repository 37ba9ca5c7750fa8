/*
 * Chooses and builds the CAD service for a given source mode. The static create method switches on
 * the mode and calls the instance factory methods on a fresh CadServiceFactory. Web-service modes
 * get a CadWsService wrapped in CadWsServiceDefault, fake mode gets CadFakeService, and remote-SDK
 * mode gets CadSdkwService over the current machine's client. The web-service and remote-SDK
 * branches read shared state from the MainContext singleton, so that must be set up before create
 * is called.
 */
package com.dranolix.mobile.app.service.cad;

import android.util.Log;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.conf.service.SourceModeEnum;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientAndroid;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.RemoteConstants;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.cad.CadServiceAbstractFactory;
import com.dranolix.remote.service.cad.impl.CadFakeService;
import com.dranolix.remote.service.cad.impl.CadSdkwService;
import com.dranolix.remote.service.cad.impl.CadWsService;
import com.dranolix.remote.service.cad.impl.CadWsServiceDefault;
import com.dranolix.remote.service.machinedata.MachineDataProvider;

public class CadServiceFactory extends CadServiceAbstractFactory {

    /**
     * Returns null for any mode not listed, so callers must handle a missing service.
     */
    public static CadService create(SourceModeEnum sourceModeEnum, Logable log) {
        switch (sourceModeEnum) {
            // Both web-service modes fall through to the same branch and build the same kind of
            // service.
            case WS_NO_MACHINE:
            case WS_DATA_CAD_CAM_MODE:
                String basePath = getWsCadPath();
                Log.d("CadService", "basepath [" + basePath + "]");
                return (new CadServiceFactory()).createCadWsService(basePath, log);

            case FAKE_MODE:
                return (new CadServiceFactory()).createCadFakeService(log);

            case KLREMOTE_MODE:
                // Assumes the current machine's remote is a MachineRemoteSdkw; any other type
                // makes the cast throw ClassCastException, which is not caught here.
                MachineRemoteSdkw machineRemoteSdkw = (MachineRemoteSdkw) MainContext.getInstance().getCurrentMachineContext().getMachineRemote();
                KLRemoteClientAndroid klRemoteClientAndroid = machineRemoteSdkw.getClient();
                return (new CadServiceFactory()).createCadSdkwService(klRemoteClientAndroid, log);

            default:
                return null;
        }
    }

    /**
     * Prefers the configured web-service URL plus the CAD API suffix, so a URL value base yields
     * base/api/v1/cad. Falls back to the fixed constant when no web-service type is set.
     */
    private static String getWsCadPath() {
        MainServices mainServices = MainContext.getInstance().getServices();
        if (mainServices.getKdtWsType() != null) {
            return mainServices.getKdtWsType().getUrl() + "/" + "api/v1/cad";
        } else {
            return RemoteConstants.WS_CAD_BASE_PATH;
        }
    }

    /**
     * Combines the raw web-service client with the token provider from MainServices and the header
     * and machine data providers from MainContext into a CadWsServiceDefault.
     */
    @Override
    public CadService createCadWsService(String basePath, Logable log) {
        MainServices mainServices = MainContext.getInstance().getServices();
        HeaderProvider headerProvider = MainContext.getInstance().getHeaderProvider();
        MachineDataProvider machineDataProvider = MainContext.getInstance().getMachineDataProvider();
        return new CadWsServiceDefault(new CadWsService(basePath, log), mainServices.getTokenProvider(), headerProvider, machineDataProvider, log);
    }

    @Override
    public CadService createCadSdkwService(KLRemoteClientExtendedInterface client, Logable log) {
        return new CadSdkwService(client, log);
    }

    @Override
    public CadService createCadFakeService(Logable log) {
        return new CadFakeService(log);
    }
}
