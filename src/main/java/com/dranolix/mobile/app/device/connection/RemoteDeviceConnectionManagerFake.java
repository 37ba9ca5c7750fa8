/*
 * Connection manager for FAKE devices that answers every connection hook with OK and does no work,
 * so a connection through it never fails at any of these stages.
 */
package com.dranolix.mobile.app.device.connection;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class RemoteDeviceConnectionManagerFake extends RemoteDeviceConnectionManagerBase{

	protected RemoteDeviceConnectionManagerFake(MainContext mainContext , RemoteDeviceBean remoteDeviceBean, boolean isDebugMode) {
		super(mainContext, remoteDeviceBean,isDebugMode);
	}

	@Override
	protected KDTReturn checkBeforeConnectSpecific() {
		return new KDTReturn(SdkwReturnType.OK);
	}

	@Override
	protected KDTReturn prepareBeforeConnectSpecific() {
		return new KDTReturn(SdkwReturnType.OK);
	}

	@Override
	protected KDTReturn prepareContextBeforeConnectSpecific() {
		return new KDTReturn(SdkwReturnType.OK);
	}

	@Override
	public KDTReturn connectSpecific(RCElementResult result) {
		return new KDTReturn(SdkwReturnType.OK);
	}

	@Override
	protected KDTReturn checkAfterConnectSpecific() {
		return new KDTReturn(SdkwReturnType.OK);
	}

}
