package com.dranolix.mobile.app.gui.common;

/**
 * Interfaccia Wizard per la gestione delle registrazioni delle chiavi.
 */
public interface GuiRegistrationWizard extends GuiWizard {

}
