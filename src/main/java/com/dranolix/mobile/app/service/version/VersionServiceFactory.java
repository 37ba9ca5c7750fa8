/*
 * Chooses how app version information is obtained from the configured source mode: through the
 * remote SDK client of the current machine, through a web service, or through a fake
 * implementation. The static create makes a throwaway factory instance to reach the overridden
 * builder methods. The web-service builder wraps the raw client with the token, header and machine
 * data providers held by the MainContext singleton. A mode without a case returns null.
 */
package com.dranolix.mobile.app.service.version;

import android.content.Context;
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
import com.dranolix.remote.service.machinedata.MachineDataProvider;
import com.dranolix.remote.service.version.VersionService;
import com.dranolix.remote.service.version.VersionServiceAbstractFactory;
import com.dranolix.remote.service.version.impl.VersionFakeService;
import com.dranolix.remote.service.version.impl.VersionSdkwService;
import com.dranolix.remote.service.version.impl.VersionWsService;
import com.dranolix.remote.service.version.impl.VersionWsServiceDefault;

public class VersionServiceFactory extends VersionServiceAbstractFactory {

    public static VersionService create(Context context, SourceModeEnum mode, Logable logger) {
        VersionService retVal = null;

        switch (mode) {

            case KLREMOTE_MODE:
                // Assumes the current machine's remote is a MachineRemoteSdkw; any other remote
                // type makes this cast throw a ClassCastException.
                KLRemoteClientAndroid klRemoteClientAndroid = ((MachineRemoteSdkw)MainContext.getInstance().getCurrentMachineContext().getMachineRemote()).getClient();
                retVal = new VersionServiceFactory().createDataSdkwService(klRemoteClientAndroid, logger);
                break;

            // No break here: the no-machine mode falls through to the CAD/CAM web-service branch
            // and uses the same update path.
            case WS_NO_MACHINE:

            case WS_DATA_CAD_CAM_MODE:

                String base_path = getWsUpdatePath();
                Log.d("VersionService", "basepath ["+base_path+"]");

                retVal = new VersionServiceFactory().createDataWsService(base_path, logger);
                break;

            case FAKE_MODE:
                retVal = new VersionServiceFactory().createCadFakeService(logger);
                break;

        }
        return retVal;
    }

    private static String getWsUpdatePath(){
        // Starts from the constant default. When a KDT web-service type is configured, it is
        // replaced by that type's url plus the update route, so url "base" gives
        // "base/api/v1/update".
        String base_path = RemoteConstants.WS_VERSION_BASE_PATH;
        MainServices mainServices = MainContext.getInstance().getServices();
        if(mainServices.getKdtWsType()!=null)
            base_path = mainServices.getKdtWsType().getUrl()+"/api/v1/update";
        return base_path;
    }

    @Override
    public VersionService createDataWsService(String basepath, Logable logger) {


        MainServices mainServices = MainContext.getInstance().getServices();
        HeaderProvider headerProvider = MainContext.getInstance().getHeaderProvider();
        MachineDataProvider machineDataProvider = MainContext.getInstance().getMachineDataProvider();

        // The raw client knows only the base path. The default wrapper adds the token provider
        // from MainServices plus the header and machine data providers, all read when this method
        // is called.
        VersionWsService wsService = new VersionWsService(basepath, logger);
        return new VersionWsServiceDefault(wsService, mainServices.getTokenProvider(),
                headerProvider,
                machineDataProvider,
                logger
        );

    }

    @Override
    public  VersionService createDataSdkwService(KLRemoteClientExtendedInterface klRemoteClientExtendedInterface, Logable logger) {
        return new VersionSdkwService(klRemoteClientExtendedInterface, logger);

    }

    @Override
    public  VersionService createCadFakeService(Logable logger) {
        return new VersionFakeService( logger);

    }

}
