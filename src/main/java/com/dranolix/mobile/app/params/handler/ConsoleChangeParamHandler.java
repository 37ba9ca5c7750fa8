/*
 * Forwards console-related parameter changes to the connected machine. When Wi-Fi access point or
 * silent-mode values change, it also rewrites the remote device record and flags the console for
 * reboot. Work happens only on change passes that have a current machine context. Each monitored
 * modified key is first sent to the machine remote. Then, if any of the four device-related keys
 * changed, all four current values are read, and the device is updated, saved and made current.
 * The reboot flag is written back to the parameter service at the end of every such pass.
 */
package com.dranolix.mobile.app.params.handler;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamDouble;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.service.configuration.ConfigurationService;
import com.dranolix.mobile.app.service.params.ParamService;

import java.util.ArrayList;
import java.util.List;

public class ConsoleChangeParamHandler extends ChangeParamHandlerBase
{
	private static List<IParamKey> monitoredParamsList = new ArrayList<IParamKey>();

	public ConsoleChangeParamHandler()
	{
		super(monitoredParamsList);
		monitoredParamsList.add(KdtParamKey.consoleMonitorOnInRemoteControl);
		monitoredParamsList.add(KdtParamKey.settingsNetworkWifiApSsid);
		monitoredParamsList.add(KdtParamKey.settingsNetworkWifiApPassword);
		monitoredParamsList.add(KdtParamKey.machineSilentModePassesRatio);
		monitoredParamsList.add(KdtParamKey.machineSilentModeSpeedRatio);
	}

	@Override
	protected void handleSpecific(boolean forLoad, List<IParamKey> modifiedParams)
	{
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		// Load passes, or having no current machine, leave the reboot flag as it was.
		if (!forLoad && machineContext != null)
		{
			boolean needReboot = false;
			ParamService paramService = MainContext.getInstance().getServices().getParamService();
			MachineRemote machineRemote = machineContext.getMachineRemote();
			if (machineRemote != null)
			{
				boolean monitoredParamsChanged = false;
				for (IParamKey modifiedKey : modifiedParams)
				{
					if (getMonitoredParams().contains(modifiedKey))
					{
						machineRemote.setMachineParam(paramService.getParam(modifiedKey));

						// consoleMonitorOnInRemoteControl is forwarded but does not trigger the
						// device update; a pass that changes only that key ends with needReboot
						// false.
						if (modifiedKey == KdtParamKey.settingsNetworkWifiApSsid
								|| modifiedKey == KdtParamKey.settingsNetworkWifiApPassword
								|| modifiedKey == KdtParamKey.machineSilentModePassesRatio
								|| modifiedKey == KdtParamKey.machineSilentModeSpeedRatio)
						{
							monitoredParamsChanged = true;
						}
					}
				}
				if (monitoredParamsChanged)
				{

					ParamString paramSsid = paramService.getParameterString(KdtParamKey.settingsNetworkWifiApSsid);
					ParamString paramPassword = paramService.getParameterString(KdtParamKey.settingsNetworkWifiApPassword);
					ParamInt paramPasses = paramService.getParameterInt(KdtParamKey.machineSilentModePassesRatio);
					ParamDouble paramSpeed = paramService.getParameterDouble(KdtParamKey.machineSilentModeSpeedRatio);
					RemoteDeviceBean remoteDevice = machineRemote.getRemoteDevice();
					// The device is marked undetected before any field is copied, even when no
					// value is present and nothing gets saved.
					remoteDevice.setDetected(false);

					boolean updateDevice = false;
					if (paramSsid != null && paramSsid.getValue() != null)
					{
						remoteDevice.setWifiSsid(paramSsid.getValue());
						updateDevice = true;
					}
					if (paramPassword != null && paramPassword.getValue() != null)
					{
						remoteDevice.setWifiPassword(paramPassword.getStringValue());
						updateDevice = true;
					}

					if (paramPasses != null && paramPasses.getValue() != null)
					{
						// TODO update silent mode when available on client
						updateDevice = true;
					}

					if (paramSpeed != null && paramSpeed.getValue() != null)
					{
						// TODO update silent mode when available on client
						updateDevice = true;
					}

					// Any one of the four parameters having a value is enough to save the device;
					// the silent-mode values count toward this but are not copied into it.
					if (updateDevice)
					{
						// TODO maybe send a modified event directly to configuration service
						ConfigurationService configurationService = MainContext.getInstance().getServices().getConfigurationService();
						configurationService.addRemoteDeviceAndSave(remoteDevice);
						configurationService.setCurrentRemoteDeviceAndSave(remoteDevice);
						needReboot = true;
					}
				}
			}
			// Written even when the machine remote is null or nothing relevant changed, so such a
			// pass clears an earlier true.
			paramService.setConsoleNeedsReboot(needReboot);
		}
	}
}
