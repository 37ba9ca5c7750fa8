/*
 * Supplies the icon names a sidebar button shows when on and when off.
 */
package com.dranolix.mobile.app.gui.sidebar;

public interface SideBarButtonType {
    String getIconOn();
    String getIconOff();
}
