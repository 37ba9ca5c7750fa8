/*
 * Declares the serial number search wizard: it supplies a search object for a given filter and
 * says whether advanced search is on.
 */
package com.dranolix.mobile.app.gui.search.serial.wizard;

import com.dranolix.mobile.app.data.search.sn.SearchSerialNumber;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

public interface GuiSearchSerialNumberWizard extends GuiSearchWizard {

    SearchSerialNumber getSearchSerialNumber(SerialNumberFilter searchSerialNumberInput);

    boolean isAdvancedSearch();
}
