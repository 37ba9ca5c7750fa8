/*
 * Abstract base for user screens; it passes one default position as both positions to
 * FragmentCommon, with the flags fixed at true, false and true.
 */
package com.dranolix.mobile.app.gui.user;

import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.common.FragmentCommon;

public abstract class UserFragment extends FragmentCommon {
	
	
	public UserFragment(String name, FragmentPosition defaultPosition) {
		super(name, defaultPosition, defaultPosition, true, false, true);
	}

	
}
