/*
 * Progress dialog that cannot be cancelled and ignores ordinary dismiss() calls, so it stays up
 * until close() is called; open() shows it.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class CustomProgressDialog extends ProgressDialog {
    public CustomProgressDialog(final Activity activity, final int style) {
        super(activity, style);
        setCancelable(false);
    }

    public void close() {
        super.dismiss();
    }

    /**
     * Left empty, so any dismiss call, including one made when a dialog button is pressed, leaves
     * the dialog on screen.
     */
    @Override
    public void dismiss() {
    }

    public void open() {
        super.show();
    }

    /**
     * getButton returns null until the dialog has been shown and a negative button has been set,
     * so call this only after both.
     */
    public void setEnableNegativeButton(final boolean value) {
        this.getButton(Dialog.BUTTON_NEGATIVE).setEnabled(value);
    }
}
