/*
 * Supplies the Bluetooth hooks. Before connecting it requires internet access and a registered
 * device, unless the user is a factory user. It makes the device the Bluetooth service's current
 * device only once the device is paired. It reloads machine services only when their version check
 * passes. The connect result passes through unchanged, and the after-connect check always
 * succeeds.
 */
package com.dranolix.mobile.app.device.connection;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.hardwarekey.HardwareKey;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.exception.MachineServicesException;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;

public class RemoteDeviceConnectionManagerBt  extends RemoteDeviceConnectionManagerBase
{
	protected RemoteDeviceConnectionManagerBt(MainContext mainContext, RemoteDeviceBean remoteDeviceBean, boolean isDebugMode)
	{
		super(mainContext, remoteDeviceBean, isDebugMode);
	}

	protected KDTReturn checkBeforeConnectSpecific() throws UserServiceException, KctException
	{
		// Internet is checked first, so no role update or registration lookup happens while
		// offline.
		if(!InternetConnectionUtil.isConnected(MainContext.getInstance().getMainActivity())){
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.INTERNET_NOT_AVAILABLE, "application.app.remote.service.error.serviceNotAvailable");
		}

		MainContext mainContext = getMainContext();
		UserService userService = mainContext.getMainServices().getUserService();
		HardwareKey hardwareKey = HardwareKey.getInstance(mainContext);

		// The current role is replaced by the hardware key's build of it for this device before
		// registration is checked.
		userService.updateCurrentUserRole(hardwareKey.build(userService.getCurrentUserRole(), remoteDeviceBean), false);

		boolean isRegistered = isRegistered(remoteDeviceBean);
		// Factory users pass even when the device is unregistered, but only registered devices get
		// their tool model attached.
		if (!isRegistered && !userService.isFactoryUser())
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.DEVICE_USER_NOT_REGISTERED);
		if (isRegistered)
			updateTool(remoteDeviceBean);
		return new KDTReturn(SdkwReturnType.OK);
	}

	protected KDTReturn prepareBeforeConnectSpecific()
	{
		BluetoothService bluetoothService = MainContext.getInstance().getServices().getBluetoothService();
		// Discovery stops before pairing is read, and an existing current device is removed only
		// when the context already has a remote device.
		bluetoothService.stopDiscovery();

		final MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		if (machineContext != null && machineContext.getMachineRemote().getRemoteDevice() != null) {
			bluetoothService.removeCurrentDeviceBean();
		}
		// An unpaired device fails with DEVICE_BT_IN_PAIRING and is not set as current.
		remoteDeviceBean.setPaired(bluetoothService.isPaired(remoteDeviceBean));
		if(!remoteDeviceBean.isPaired())
			return new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.DEVICE_BT_IN_PAIRING, "application.app.device.pairedDevice");
		bluetoothService.setCurrentDeviceBean(remoteDeviceBean);
		return new KDTReturn(SdkwReturnType.OK);
	}

	protected KDTReturn prepareContextBeforeConnectSpecific() {
		MachineContext mcContext = MainContext.getInstance().getCurrentMachineContext();
		KDTReturn ret;

		try {
			// This needs the context set by prepareContextBeforeConnect. A failed version check
			// returns APPLICATION_NEED_TO_UPDATE, and a MachineServicesException's property
			// becomes the error text.
			if (mcContext.getServices().checkVersion().isIsValid()) {
				mcContext.getServices().reload();
				ret = new KDTReturn(SdkwReturnType.OK);
			} else {
				ret = new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.APPLICATION_NEED_TO_UPDATE, "application.app.applicationNeedToUpdate");
			}
		} catch (MachineServicesException e) {
			e.printStackTrace();
			String errorText = e.getProperty();
			ret = new KDTReturn(SdkwReturnType.GENERIC_ERROR, KDTReturnType.GENERIC_ERROR, errorText);
		}

		return ret;
	}

	public KDTReturn connectSpecific(RCElementResult actuatorResponse) {
		return new KDTReturn(actuatorResponse.getReturnType());
	}

	protected  KDTReturn checkAfterConnectSpecific()
	{
		return new KDTReturn(SdkwReturnType.OK);
	}
}
