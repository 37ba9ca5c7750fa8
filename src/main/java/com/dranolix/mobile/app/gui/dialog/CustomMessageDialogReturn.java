/*
 * The three possible answers to a message dialog: yes or OK, no, and cancel.
 */
package com.dranolix.mobile.app.gui.dialog;

public enum CustomMessageDialogReturn {
    YES_OR_OK, NO, CANCEL;

}
