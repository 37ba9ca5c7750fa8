package com.dranolix.mobile.app.gui.search.cylinder.wizard;

import com.dranolix.mobile.app.data.search.cylinder.CylinderSearch;
import com.dranolix.mobile.app.data.search.cylinder.PreferredCylinderSearch;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCylinder;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

/**
 * interface GuiSearchCylinderWizard
 */
public interface GuiSearchCylinderWizard extends GuiSearchWizard {
    /**
     * Getter for CylinderSearch.
     * @return CylinderSearch
     */
    CylinderSearch getCylinderSearch();

    /**
     * Getter for SearchSnByCylinder.
     * @return SearchSnByCylinder
     */
    SearchSnByCylinder getSearchSnByCylinder(SerialNumberFilter serialNumberFilter);

    /**
     * Getter for PreferredCylinderSearch.
     * @return PreferredCylinderSearch
     */
    PreferredCylinderSearch getPreferredCylinderSearch();
}
