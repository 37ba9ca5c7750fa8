package com.dranolix.mobile.app.gui.common;

/**
 * Listener richiamato alla pressione del tasto back.
 */
public interface OnBackPressedListener {

    /**
     * The boolean result is returned to whatever dispatched the back press.
     */
    boolean onBackPressed();
}
