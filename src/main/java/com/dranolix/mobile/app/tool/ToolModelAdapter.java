/*
 * Derives a tool model from a device's code alone, with no network lookup, and returns null for a
 * null device or an unknown code.
 */
package com.dranolix.mobile.app.tool;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

public class ToolModelAdapter
{

	public static ToolModel getToolModelWithoutInternet(RemoteDeviceBean rd)
	{
		if(rd == null)
			return null;
		
		ToolModel toolModel = null;
		String code = ToolModelCodeAdapter.getToolModelCode(rd);
		if(code != null)
		{
			// Code and name come from the same comparisons, so a code found here also yields a
			// name.
			toolModel = new ToolModel(code);
			toolModel.setName(ToolModelCodeAdapter.getToolModelName(rd));
		}
		
		return toolModel;
	}

}
