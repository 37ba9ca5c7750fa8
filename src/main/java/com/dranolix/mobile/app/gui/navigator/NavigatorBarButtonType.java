/*
 * Lists the navigator bar's two buttons, NEXT and CLEAR, each holding one icon name for its on
 * state and one for its off state, returned unchanged through the SideBarButtonType getters.
 */
package com.dranolix.mobile.app.gui.navigator;

import com.dranolix.mobile.app.gui.sidebar.SideBarButtonType;

/**
 * Buttons of the navigator bar with their on/off icons.
 */
public enum NavigatorBarButtonType  implements SideBarButtonType{
	NEXT("ic_ic_avanti_on", "ic_ic_avanti_off"),
	CLEAR("ic_ic_clear_on", "ic_ic_clear_off");

	private final String iconOn;	
	private final String iconOff;

	NavigatorBarButtonType(String iconOn, String iconOff) {
		this.iconOn = iconOn;
		this.iconOff = iconOff;
	}
	
	
	@Override
	public String getIconOn() {
		return iconOn;
	}
	
	@Override
	public String getIconOff() {
		return iconOff;
	}
	
}
