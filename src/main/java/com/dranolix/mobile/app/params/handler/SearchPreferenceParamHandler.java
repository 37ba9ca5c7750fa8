/*
 * Reloads the current machine's search service when a change pass modifies the default key family
 * set, region or alias type. Load passes, and passes with no current machine, cause no reload.
 */
package com.dranolix.mobile.app.params.handler;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.KdtParamKey;

import java.util.ArrayList;
import java.util.List;

public class SearchPreferenceParamHandler extends ChangeParamHandlerBase
{
	private static List<IParamKey> monitoredParamsList = new ArrayList<IParamKey>();

	public SearchPreferenceParamHandler()
	{
		super(monitoredParamsList);
		monitoredParamsList.add(KdtParamKey.defaultKeyFamilySet);
		monitoredParamsList.add(KdtParamKey.defaultRegionId);
		monitoredParamsList.add(KdtParamKey.defaultAliasTypeId);
	}

	@Override
	protected void handleSpecific(boolean forLoad, List<IParamKey> modifiedParams)
	{
		if (!forLoad)
		{
			boolean reload = false;
			for (IParamKey modifiedKey : modifiedParams)
			{
				if (monitoredParamsList.contains(modifiedKey))
				{
					reload = true;
					// One reload covers any number of matching keys, so the scan stops at the
					// first; changing region and alias type together reloads once.
					break;
				}
			}

			if (reload)
			{
				MachineContext currentContext = MainContext.getInstance().getCurrentMachineContext();
				if (currentContext != null)
					currentContext.getServices().reloadSearchService();
			}
		}
	}
}
