/*
 * Marker interface for edit wizards; adds nothing to GuiWizard.
 */
package com.dranolix.mobile.app.gui.common;

public interface GuiEditWizard extends GuiWizard {

}
