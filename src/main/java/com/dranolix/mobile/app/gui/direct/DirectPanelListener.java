/*
 * Callbacks that DirectKeyViewSvg fires when the selection or a depth changes.
 */
package com.dranolix.mobile.app.gui.direct;

public interface DirectPanelListener {

    public void onSpaceSelectChanged();

    public void onSetCurrentDepthSymbol();

}
