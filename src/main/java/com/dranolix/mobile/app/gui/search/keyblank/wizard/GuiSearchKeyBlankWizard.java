/*
 * Declares what the key blank search steps need from their wizard on top of GuiSearchWizard:
 * search objects built from a key blank or serial number filter, and a key blank fetched together
 * with its image, either by id or from an existing key blank.
 */
package com.dranolix.mobile.app.gui.search.keyblank.wizard;

import com.dranolix.mobile.app.data.search.keyblank.SearchKeyblank;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumber;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;

public interface GuiSearchKeyBlankWizard extends GuiSearchWizard {
    SearchKeyblank getSearchKeyblank(KeyBlankFilter keyBlankFilter);
    SearchSerialNumber getSearchSerialNumber(SerialNumberFilter serialNumberFilter);
    KeyBlankSDO getKeyBlankWithImage(int keyBlankId) throws RemoteServiceException;

    KeyBlankSDO getKeyBlankWithImage(KeyBlankSDO keyBlankSDO) throws RemoteServiceException;
}
