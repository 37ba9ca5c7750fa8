/*
 * Kinds of dialog, each used to pick a dialog's button set and layout.
 */
package com.dranolix.mobile.app.gui.dialog;

public enum CustomMessageDialogType {
    YES_NO, YES_NO_CANCEL, OK_CANCEL, CANCEL, OK, INFO, ERROR, WARNING, CANCEL_CONNECT, MENU_FILTER, BATTERY_DANGER, EDIT_CAMP, CHECKBOX, REMEMBER_NOTICE, EDIT_PHONE_CAMP,
    BUY, SET_FILTER,
}
