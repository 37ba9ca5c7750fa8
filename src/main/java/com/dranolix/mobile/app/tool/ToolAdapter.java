/*
 * Builds a connector Tool from a tool model and a discovered device: the model supplies the code,
 * the device supplies the serial and, as uid, its MAC address.
 */
package com.dranolix.mobile.app.tool;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

public class ToolAdapter 
{

	/**
	 * Both arguments must be non-null, since each is dereferenced without a check.
	 */
	public static Tool adapt(ToolModel toolModel, RemoteDeviceBean remoteDeviceBean)
	{
		Tool tool = new Tool(toolModel.getCode());
		tool.setSerial(remoteDeviceBean.getSerialNumber());
		tool.setUid(remoteDeviceBean.getMacAddress());
		
		return tool;
	}
}
