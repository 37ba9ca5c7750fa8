/*
 * Lists serial number series that match a SerialNumberFilter held as input data, and returns the
 * selected series as the wizard result. The filter is set by SearchSerialNumberFactory before use.
 * Rows are labelled by their series description, and a null row is labelled with empty text.
 */
package com.dranolix.mobile.app.data.search.sn;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.List;

public class SearchSerialNumber
        extends DefaultSearchList<
                SerialNumberResultSDO, SerialNumberFilter, SerialNumberResultSDO>
        implements DefaultWizardSearch<SerialNumberFilter, SerialNumberResultSDO> {

    protected SearchSerialNumber() {
        // nop
    }

    @Override
    public List<SerialNumberResultSDO> loadModel() throws ApiException, RemoteServiceException {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        // The data service's list is returned as it is, with no empty list in place of null,
        // unlike the card and cylinder searches.
        return machineContext.getServices().getDataService().getAllSerialNumber(this.getInputData());
    }

    @Override
    public String resultToString(SerialNumberResultSDO cur) {
        return (cur != null) ? cur.getSeriesDescription() : "";
    }

    @Override
    public SerialNumberResultSDO getResultData() {
        // The row type and the result type match, so the selected series is returned unchanged.
        return this.getSelectedRow();
    }
}
