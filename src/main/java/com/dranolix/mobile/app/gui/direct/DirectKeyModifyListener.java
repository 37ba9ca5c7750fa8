/*
 * Events for one space, given by axis and space position plus their symbols: selecting it, which
 * may throw, or changing its depth.
 */
package com.dranolix.mobile.app.gui.direct;

import com.dranolix.mobile.app.exception.InvalidModifyPanelAndroidException;

public interface DirectKeyModifyListener
{


	public void onSpaceSelect(int axisPos, String axisSymbol, int spacePos, String spaceSymbol) throws InvalidModifyPanelAndroidException;
	public void onDepthChange(int axisPos, String axisSymbol, int spacePos, String spaceSymbol, Character depthSymbol);
	
	
}
