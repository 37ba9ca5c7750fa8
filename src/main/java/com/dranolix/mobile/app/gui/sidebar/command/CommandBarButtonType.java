/*
 * Fixed set of command bar buttons, each holding the on and off icon names given to its constant
 * and returning them unchanged. SideBarButton chooses between the two names according to its own
 * flag.
 */
package com.dranolix.mobile.app.gui.sidebar.command;

import com.dranolix.mobile.app.gui.sidebar.SideBarButtonType;

public enum CommandBarButtonType implements SideBarButtonType {
    RESET("ic_kdt_reset_button_on", "ic_kdt_reset_button_off"),
    PREVIEW("ic_kdt_preview_botton_on", "ic_kdt_preview_botton_off"),
    CUT("ic_kdt_cut_button_on", "ic_kdt_cut_button_off"),
    SILENT_MODE("ic_silent_mode", "ic_fast_mode");

    private final String iconOn;
    private final String iconOff;

    CommandBarButtonType(String iconOn, String iconOff) {
        this.iconOn = iconOn;
        this.iconOff = iconOff;
    }

    public String getIconOn() {
        return iconOn;
    }

    public String getIconOff() {
        return iconOff;
    }
}
