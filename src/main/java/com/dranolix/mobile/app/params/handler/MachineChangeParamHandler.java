package com.dranolix.mobile.app.params.handler;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.machine.MachineRemote;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.service.exception.MachineServicesException;
import com.dranolix.mobile.app.service.params.ParamService;

import java.util.ArrayList;
import java.util.List;

public class MachineChangeParamHandler extends ChangeParamHandlerBase
{
	private static List<IParamKey> monitoredParamsList = new ArrayList<IParamKey>();

	public MachineChangeParamHandler()
	{
		super(monitoredParamsList);
		monitoredParamsList.add(KdtParamKey.machineDefaultSilentModeActivated);
		monitoredParamsList.add(KdtParamKey.machineSilentModePassesRatio);
		monitoredParamsList.add(KdtParamKey.machineSilentModeSpeedRatio);
		monitoredParamsList.add(KdtParamKey.settingsEnableAdvancedlog);
	}

	@Override
	protected void handleSpecific(boolean forLoad, List<IParamKey> modifiedParams)
	{
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		if (!forLoad && machineContext != null)
		{
			ParamService paramService = MainContext.getInstance().getServices().getParamService();
			MachineRemote machineRemote = machineContext.getMachineRemote();
			if (machineRemote != null)
			{
				boolean reconnectNeeded = false;
				for (IParamKey modifiedKey : modifiedParams)
				{
					if (getMonitoredParams().contains(modifiedKey))
					{
						machineRemote.setMachineParam(paramService.getParam(modifiedKey));
					}

					if (modifiedKey == KdtParamKey.settingsEnableAdvancedlog)
					{
						reconnectNeeded = true;
					}
				}

				if (reconnectNeeded && machineRemote.isConnected())
				{
					// we need to reconnect to the machine when switching log level
					machineRemote.disconnect();
					machineRemote.connect();
				}
			}
		}
	}

	public void noMachineReload()
	{
		try
		{
			// force parameters reload
			// TODO for now this is the only way i found to force client machine parameters reload
			MainContext.getInstance().reloadServices();

			// TODO replace machine id on client machine service ? and reaload
			// then we need to propagate generation based on previous machine ?

			MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
			if (machineContext != null)
				machineContext.getServices().reload();

		}
		catch (MachineServicesException e)
		{
			e.printStackTrace();
		}
	}
}
