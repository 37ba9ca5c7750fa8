/*
 * Abstract factory for three CadService variants: one over a web base path, one over the SDK
 * client, and a fake needing only a logger.
 */
package com.dranolix.remote.service.cad;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;

public abstract class CadServiceAbstractFactory {

	public abstract CadService createCadWsService(String basePath, Logable logger);

	public abstract CadService createCadSdkwService(KLRemoteClientExtendedInterface client, Logable logger);

	public abstract CadService createCadFakeService(Logable logger);

}
