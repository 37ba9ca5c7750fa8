/*
 * Pairs a fixed button type with a mutable on/off flag and returns the type's on or off icon name
 * to match the flag. The flag is the only state that changes after construction.
 */
package com.dranolix.mobile.app.gui.sidebar;

public class SideBarButton {
    private final SideBarButtonType type;
    private boolean isOn;

    public SideBarButton(SideBarButtonType type, boolean isOn) {
        this.type = type;
        this.isOn = isOn;
    }

    public String getIconOn() {
        return type.getIconOn();
    }

    public String getIconOff() {
        return type.getIconOff();
    }

    public String getCurrentIcon() {
        return isOn ? getIconOn() : getIconOff();
    }

    public SideBarButtonType getType() {
        return type;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }
}
