/*
 * The concrete createDataWsService builds a plain DataWsServiceClient from a base path, while
 * subclasses build the full DataService, either for a web-service path with a token-refresh flag
 * or for a KL remote client.
 */
package com.dranolix.remote.service.data;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.service.data.impl.DataWsServiceClient;

public abstract class DataServiceAbstractFactory {

    public DataWsServiceClient createDataWsService(final String basePath, Logable logger) {
        return new DataWsServiceClient(basePath, logger);
    }

    public abstract DataService createDataWsService(final String basePath, boolean activeTokenRefresh,
            Logable logger);

    public abstract DataService createDataSdkwService(KLRemoteClientExtendedInterface klRemoteClient, Logable logger);

}
