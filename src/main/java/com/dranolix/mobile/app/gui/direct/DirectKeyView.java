/*
 * Contract of a key editing view, combining key modification with keyboard and work-bar callbacks,
 * and adding building, zoom, key-modifier and keyboard wiring.
 */
package com.dranolix.mobile.app.gui.direct;

import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.gui.key.KeyModifier;
import com.dranolix.mobile.app.gui.key.ModifyKey;

public interface DirectKeyView extends ModifyKey, DirectKeyListener, DirectWorkBarKeyListener
{

	public void build();
	public void changeZoom(int dim);
	public void setKeyModifier(KeyModifier keyModifier);
	public void setKeyboard(DirectKeyboardFragment keyboard);
	public void udapteKey(KeyData key);
	
	
}
