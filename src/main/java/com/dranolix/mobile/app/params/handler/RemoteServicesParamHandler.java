/*
 * On change passes, fetches from the parameter service each modified key that appears in the
 * handler's static monitored list; load passes do nothing. A private helper asks the current
 * machine's services to reload their remote services and skips this when there is no machine
 * context.
 */
package com.dranolix.mobile.app.params.handler;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.service.params.ParamService;

import java.util.ArrayList;
import java.util.List;

public class RemoteServicesParamHandler extends ChangeParamHandlerBase
{
	private static List<IParamKey> monitoredParamsList = new ArrayList<IParamKey>();

	public RemoteServicesParamHandler()
	{
		super(monitoredParamsList);
	}

	@Override
	protected void handleSpecific(boolean forLoad, List<IParamKey> modifiedParams)
	{
		if (!forLoad)
		{
			ParamService paramService = MainContext.getInstance().getServices().getParamService();

			for (IParamKey modifiedKey : modifiedParams)
			{
				// Reads the static list directly; it is the same object getMonitoredParams returns
				// unless setMonitoredParams replaced it.
				if (monitoredParamsList.contains(modifiedKey))
				{
					// TODO use a param handler
					paramService.getParam(modifiedKey);
				}
			}
		}
	}

	private void reloadRemoteServices()
	{
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		if (machineContext != null)
		{
			machineContext.getServices().reloadRemoteServices(true, false);
		}

	}
}
