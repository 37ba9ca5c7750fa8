/*
 * Wizard contract for the advanced search flow, adding access to the shared advanced-search state
 * and to a serial-number search built from a filter.
 */
package com.dranolix.mobile.app.gui.search.advanced.wizard;

import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumber;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

public interface GuiSearchAdvencedWizard extends GuiSearchWizard {


    AdvancedSearch getAdvancedSearch();

    SearchSerialNumber getSearchSerialNumber(SerialNumberFilter filter);



}
