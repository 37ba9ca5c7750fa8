/*
 * Declares one callback, onFinish, that takes no arguments and returns nothing.
 */
package com.dranolix.mobile.app.gui.common;

public interface OnWizardFinish {

    public void onFinish();

}
