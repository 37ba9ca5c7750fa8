/*
 * Maps a device's code to one of three machine variants, M007StdClean, M1000StdClean or
 * M1001StdClean. One method returns the variant's model code and the other returns its
 * description; each returns null for any other code.
 */
package com.dranolix.mobile.app.tool;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.machine.MachineVariant;

public class ToolModelCodeAdapter
{

	public static String getToolModelCode(RemoteDeviceBean rd)
	{
		// Calling equals on the device code means a device with a null code throws
		// NullPointerException instead of returning null.
		String biCode = rd.getCode();
		if(biCode.equals(MachineVariant.M007StdClean.getBiCode()))
		{
			return MachineVariant.M007StdClean.getKctModelCode();
		}
		else if(biCode.equals(MachineVariant.M1000StdClean.getBiCode()))
		{
			return MachineVariant.M1000StdClean.getKctModelCode();
		}
		else if(biCode.equals(MachineVariant.M1001StdClean.getBiCode()))
		{
			return MachineVariant.M1001StdClean.getKctModelCode();
		}
		
		return null;
	}

	public static String getToolModelName(RemoteDeviceBean rd)
	{
		// Uses the same order of comparisons as getToolModelCode, so the two methods always agree
		// on which variant matches.
		String biCode = rd.getCode();
		if(biCode.equals(MachineVariant.M007StdClean.getBiCode()))
		{
			return MachineVariant.M007StdClean.getDescription();
		}
		else if(biCode.equals(MachineVariant.M1000StdClean.getBiCode()))
		{
			return MachineVariant.M1000StdClean.getDescription();
		}
		else if(biCode.equals(MachineVariant.M1001StdClean.getBiCode()))
		{
			return MachineVariant.M1001StdClean.getDescription();
		}
		
		return null;
		
	}
}
