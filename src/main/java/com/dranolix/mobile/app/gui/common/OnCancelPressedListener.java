/*
 * Declares one callback for a cancel press that returns a boolean to its caller.
 */
package com.dranolix.mobile.app.gui.common;

public interface OnCancelPressedListener {

    public boolean onCancelListener();

}
