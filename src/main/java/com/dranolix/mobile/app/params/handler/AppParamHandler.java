/*
 * Reloads the application's language settings from stored parameters when a change pass includes
 * the user language key; load passes do nothing. The key goes into a static list whose reference
 * the base class keeps.
 */
package com.dranolix.mobile.app.params.handler;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.params.IParamKey;
import com.dranolix.mobile.app.params.KdtParamKey;

import java.util.ArrayList;
import java.util.List;

public class AppParamHandler extends ChangeParamHandlerBase
{
	private static List<IParamKey> monitoredParamsList = new ArrayList<IParamKey>();

	public AppParamHandler()
	{
		super(monitoredParamsList);
		monitoredParamsList.add(KdtParamKey.applicationUserLanguage);
	}

	@Override
	protected void handleSpecific(boolean forLoad, List<IParamKey> modifiedParams)
	{
		if (!forLoad)
		{
			// TODO could use a flag with values ALWAYS, CHANGE, NEVER ?
			for (IParamKey modifiedKey : modifiedParams)
			{
				if (modifiedKey == KdtParamKey.applicationUserLanguage)
				{
					MainContext.getInstance().getLanguageContext().loadFromParameters();
					// One reload covers the change, so the scan stops at the first match.
					break;
				}
			}
		}
	}
}
