/*
 * Lists serial number series for a card, using the CardFilter stored as input data, and returns
 * the selected series as the wizard result. The filter is set by SearchSnByCardFactory before use.
 * A null service reply becomes an empty list, and rows are labelled by series description.
 */
package com.dranolix.mobile.app.data.search.sn;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class SearchSnByCard
        extends DefaultSearchList<SerialNumberResultSDO, CardFilter, SerialNumberResultSDO>
        implements DefaultWizardSearch<CardFilter, SerialNumberResultSDO> {

    protected SearchSnByCard() {
        // nop
    }

    @Override
    public List<SerialNumberResultSDO> loadModel() throws ApiException, RemoteServiceException {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        // The card filter goes straight to the data service, so any filter fields left unset are
        // sent as they are.
        List<SerialNumberResultSDO> serialNumberByCard =
                machineContext
                        .getServices()
                        .getDataService()
                        .getSerialNumberByCard(this.getInputData());
        // Replacing null with an empty list means the list code always gets a list it can iterate.
        return (serialNumberByCard == null) ? new ArrayList<>() : serialNumberByCard;
    }

    @Override
    public String resultToString(SerialNumberResultSDO cur) {
        // A null row gets empty text instead of causing a NullPointerException.
        return (cur != null)
                ? cur.getSeriesDescription()
                : "";
    }

    @Override
    public SerialNumberResultSDO getResultData() {
        return this.getSelectedRow();
    }
}
