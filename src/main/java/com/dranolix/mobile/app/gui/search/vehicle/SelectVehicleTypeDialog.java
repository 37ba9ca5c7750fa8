package com.dranolix.mobile.app.gui.search.vehicle;

import android.app.AlertDialog;

@Deprecated
public class SelectVehicleTypeDialog {

    /**
     * Null until set; show() then does nothing and returns false.
     */
    private AlertDialog dialog;

    /**
     * Show this dialog.
     *
     * @return {@code false} if the dialog has not been initialized
     */
    public boolean show() {
        if (dialog == null) return false;

        dialog.show();
        return true;
    }

}
