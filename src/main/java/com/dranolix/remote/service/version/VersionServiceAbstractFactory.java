/*
 * Abstract factory that builds VersionService instances for three backends: a fake, one over an
 * SDKW client and one over a web-service URL. Each backend receives a logger.
 */
package com.dranolix.remote.service.version;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;

public abstract class VersionServiceAbstractFactory {

    public abstract VersionService createCadFakeService(Logable logger);

    public abstract VersionService createDataSdkwService(KLRemoteClientExtendedInterface sdkwClient, Logable logger);

    public abstract VersionService createDataWsService(String url, Logable logger);

}
