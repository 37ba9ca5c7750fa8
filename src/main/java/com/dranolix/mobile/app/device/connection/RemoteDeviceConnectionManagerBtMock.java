/*
 * Stands in for a Bluetooth connection manager for both mock connection types, filling the base
 * class's hooks with checks that need no radio link. Before connecting it requires internet access
 * and a user registered on the device, then updates the tool. Preparation only demands that the
 * bean be marked paired, and the context step checks version compatibility before reloading
 * machine services. The after-connect check always succeeds.
 */
package com.dranolix.mobile.app.device.connection;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.exception.MachineServicesException;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class RemoteDeviceConnectionManagerBtMock extends RemoteDeviceConnectionManagerBase {

	protected RemoteDeviceConnectionManagerBtMock(MainContext mainContext, RemoteDeviceBean remoteDeviceBean, boolean isDebugMode) {
		super(mainContext, remoteDeviceBean, isDebugMode);
	}


	@Override
	protected KDTReturn checkBeforeConnectSpecific() throws UserServiceException, KctException {
		// Registration is looked up remotely, so without internet the check stops here with the
		// service-not-available message key.
		if(!InternetConnectionUtil.isConnected(MainContext.getInstance().getMainActivity())){
			return new KDTReturn(
					SdkwReturnType.GENERIC_ERROR, KDTReturnType.INTERNET_NOT_AVAILABLE,"application.app.remote.service.error.serviceNotAvailable");
		}

		boolean isRegistered = isRegistered(remoteDeviceBean);

		if(!isRegistered){
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.DEVICE_USER_NOT_REGISTERED);
		}else{
			// updateTool runs only for a registered device; an unregistered one returns
			// DEVICE_USER_NOT_REGISTERED and leaves the tool untouched.
			updateTool(remoteDeviceBean);
			return new KDTReturn(SdkwReturnType.OK);
		}
	}

	@Override
	protected KDTReturn prepareBeforeConnectSpecific() {
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		if(machineContext != null){
			if(machineContext.getMachineRemote().getRemoteDevice() != null){
			}
		}
		boolean isPaired = remoteDeviceBean.isPaired();
		
		// Pairing state comes solely from the bean; an unpaired bean yields DEVICE_BT_IN_PAIRING
		// with the paired-device message key.
		if(!isPaired){
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.DEVICE_BT_IN_PAIRING,"application.app.device.pairedDevice");
			
		}
		return new KDTReturn(SdkwReturnType.OK);
	}

	@Override
	protected KDTReturn prepareContextBeforeConnectSpecific() {
		// Needs a current machine context already set; the version check runs first, so an
		// incompatible application returns APPLICATION_NEED_TO_UPDATE without reloading services.
		MachineContext mc=MainContext.getInstance().getCurrentMachineContext();


		try {
			boolean isCompatible=mc.getServices().checkVersion().isIsValid();
			if(!isCompatible){
				return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.APPLICATION_NEED_TO_UPDATE,"application.app.applicationNeedToUpdate");
			}

			mc.getServices().reload();
			
			return new KDTReturn(SdkwReturnType.OK);
		} catch (MachineServicesException e) {
			e.printStackTrace();
			String property=e.getProperty();
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR,KDTReturnType.GENERIC_ERROR,property);
		}
	}
	@Override
	public KDTReturn connectSpecific(RCElementResult result) {
		// Only the return type of the given result is carried over; the rest of it is dropped.
		return new KDTReturn(result.getReturnType());
	}
	@Override
	protected KDTReturn checkAfterConnectSpecific() {
		return new KDTReturn(SdkwReturnType.OK);
	}

}
