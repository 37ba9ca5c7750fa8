/*
 * Work-bar callback that moves a key view's selection to an axis and space.
 */
package com.dranolix.mobile.app.gui.direct;

public interface DirectWorkBarKeyListener {
    void onWorkBarKeySpaceSelect(int currentAxis, int currentSpace);
}
