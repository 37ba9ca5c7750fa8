/*
 * Callback through which the search menus report the wizard page they show and the header's
 * visibility.
 */
package com.dranolix.mobile.app.gui.search.menu;

import com.dranolix.mobile.app.gui.search.KindOfSearch;

public interface GuiKeyTabListener {


    public void setWizardPosition(int position, KindOfSearch kind);

    void setHeaderVisibility(int visibilty);
}
