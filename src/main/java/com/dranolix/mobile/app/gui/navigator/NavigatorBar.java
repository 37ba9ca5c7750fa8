/*
 * Contract for toggling a navigator bar's next and clear buttons and for setting its current
 * search menu.
 */
package com.dranolix.mobile.app.gui.navigator;

import com.dranolix.mobile.app.gui.search.menu.SearchMenuCommon;

public interface NavigatorBar {
    void enableNext(boolean enable);
    void enableClear(boolean enable);
    void setSearchMenuCurrent(SearchMenuCommon searchMenuCurrent);
}
