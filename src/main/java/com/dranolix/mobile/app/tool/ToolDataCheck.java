/*
 * Flags incomplete user location data on a tool view by adding a notification, and returns the
 * same view object it was given.
 */
package com.dranolix.mobile.app.tool;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;

public class ToolDataCheck
{

	public static ToolModelView checkData(ToolModelView tmv)
	{
		//verifica i dati utente
		if(tmv.getTool() != null)
		{	
			Tool t = tmv.getTool();
			
			boolean checkData = true;
			// Checks state, city, address and zipcode in that order and stops at the first null or
			// empty one. For example, state "X" with an empty city adds exactly one notification.
			if(t.getState() == null || t.getState().isEmpty())
				checkData = false;
			else if(t.getCity() == null || t.getCity().isEmpty())
				checkData = false;
			else if(t.getAddress() == null || t.getAddress().isEmpty())
				checkData = false;
			else if(t.getZipcode() == null || t.getZipcode().isEmpty())
				checkData = false;		
			
			if(!checkData)
			{
				tmv.addToolNotification(ToolNotificationType.NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED);
			}
		}
		
		
		return tmv;
	}
}
