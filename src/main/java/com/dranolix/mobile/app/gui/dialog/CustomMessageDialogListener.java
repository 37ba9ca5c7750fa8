/*
 * Callback contract with one method for each dialog answer: yes or OK, no, and cancel.
 */
package com.dranolix.mobile.app.gui.dialog;

public interface CustomMessageDialogListener {

    void onClickYesOk();

    void onClickNo();

    void onClickCancel();
}
