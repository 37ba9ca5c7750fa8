/*
 * Callbacks by axis and space index for selecting a space or changing its depth.
 */
package com.dranolix.mobile.app.gui.direct.workbar;

public interface WorkBarKeyListener {

    void onSpaceSelect(int axisId, int spaceId);

    void onDepthChange(int axisId, int spaceId, Character depth);

}
