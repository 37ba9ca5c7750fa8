/*
 * Receives presses of the Cancel button on the waiting box.
 */
package com.dranolix.mobile.app.gui.dialog;

public interface CustomWaitingDialogListener {
	
	public void cancel();
}
