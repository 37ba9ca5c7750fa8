/*
 * Builds a DataService for the current source mode. The static create method picks a branch, and
 * the instance methods, which override the abstract factory, do the building. Web service modes
 * get a web service client wrapped in either a caching or a default service. The remote client
 * mode wraps the given client directly. Token, header and machine data providers are read from the
 * MainContext singleton at build time, so that context must be set up before create is called.
 */
package com.dranolix.mobile.app.service.data;

import android.content.Context;
import android.util.Log;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.conf.service.SourceModeEnum;
import com.dranolix.mobile.app.data.datacache.CacheManager;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientAndroid;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.RemoteConstants;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.data.DataServiceAbstractFactory;
import com.dranolix.remote.service.data.impl.DataSdkwService;
import com.dranolix.remote.service.data.impl.DataWsServiceClient;
import com.dranolix.remote.service.data.impl.DataWsServiceDefault;
import com.dranolix.remote.service.data.impl.DataWsServiceWithAdvancedCache;
import com.dranolix.remote.service.machinedata.MachineDataProvider;

public class DataServiceFactory extends DataServiceAbstractFactory {

  /**
   * Compile-time switch for the cached variant; because it is true, isDigital alone decides which
   * web service class is built.
   */
  private static final boolean ADVANCED_CACHE = true;


  public static DataService create(Context context, SourceModeEnum sourceModeEnum,
                                   KLRemoteClientAndroid klRemoteClient, boolean isDigital, Logable logable) {

    // Both web service modes share one branch. Any mode without a case reaches default, and create
    // returns null; a null mode throws NullPointerException at the switch.
    switch (sourceModeEnum) {
      case WS_NO_MACHINE:
      case WS_DATA_CAD_CAM_MODE:
        String basepath = getWsDataPath();
        Log.d("CamService", "basepath [" + basepath + "]");
        return new DataServiceFactory().createDataWsService(basepath, isDigital, logable);

      case KLREMOTE_MODE:
        return new DataServiceFactory().createDataSdkwService(klRemoteClient, logable);

      default:
        break;
    }

    return null;
  }

  private static String getWsDataPath() {
    MainServices services = MainContext.getInstance().getServices();
    // A configured web service type takes precedence: its URL gets /api/v1/data appended, so a URL
    // X becomes X/api/v1/data. Otherwise the fixed constant path is used.
    if (services.getKdtWsType() != null)
      return services.getKdtWsType().getUrl() + "/api/v1/data";
    else
      return RemoteConstants.WS_DATA_BASE_PATH;
  }

  @Override
  public DataService createDataWsService(String basepath, boolean isDigital, Logable logable) {
    MainServices services = MainContext.getInstance().getServices();
    HeaderProvider headerProvider = MainContext.getInstance().getHeaderProvider();
    MachineDataProvider machineDataProvider = MainContext.getInstance().getMachineDataProvider();

    // Calls the inherited two-argument overload to build the raw client that both wrappers share.
    DataWsServiceClient dataWsServiceClient = createDataWsService(basepath, logable);
    if (isDigital && ADVANCED_CACHE) {
      // A new CacheManager is built from the main context on every call.
      CacheManager cacheManager = new CacheManager(MainContext.getInstance());
      return new DataWsServiceWithAdvancedCache(dataWsServiceClient, cacheManager, services.getTokenProvider(),
          headerProvider, machineDataProvider, logable);
    }
    else {
      return new DataWsServiceDefault(dataWsServiceClient, services.getTokenProvider(), headerProvider,
          machineDataProvider, logable);
    }
  }

  @Override
  public DataService createDataSdkwService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
    return new DataSdkwService(klRemoteClient, logable);
  }

}
