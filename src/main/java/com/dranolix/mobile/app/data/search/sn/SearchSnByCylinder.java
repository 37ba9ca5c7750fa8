/*
 * Lists serial number series for a cylinder, using the SerialNumberFilter held as input data. The
 * service returns preview rows, which are copied into a list of the wider SerialNumberResultSDO
 * type that the list and the wizard result use. The selected row is the result.
 */
package com.dranolix.mobile.app.data.search.sn;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.remote.search.sn.domain.SerialNumberPreviewResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class SearchSnByCylinder
        extends DefaultSearchList<
                SerialNumberResultSDO, SerialNumberFilter, SerialNumberResultSDO>
        implements DefaultWizardSearch<SerialNumberFilter, SerialNumberResultSDO> {

    protected SearchSnByCylinder() {
        // nop
    }

    @Override
    public List<SerialNumberResultSDO> loadModel() throws ApiException, RemoteServiceException {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        // The service's element type is SerialNumberPreviewResultSDO, which cannot be returned
        // directly as a list of SerialNumberResultSDO.
        List<SerialNumberPreviewResultSDO> serialNumberByCylinder =
                machineContext
                        .getServices()
                        .getDataService()
                        .getSerialNumberByCylinder(this.getInputData());
        List<SerialNumberResultSDO> ret = new ArrayList<>();
        // Copying into a new ArrayList widens the element type; for example, three preview rows
        // become a new list holding the same three objects. A null reply leaves the empty list.
        if (serialNumberByCylinder != null) ret = new ArrayList<>(serialNumberByCylinder);

        return ret;
    }

    @Override
    public String resultToString(SerialNumberResultSDO cur) {
        // A null row gets empty text; otherwise the label is the series description.
        return (cur != null) ? cur.getSeriesDescription() : "";
    }

    @Override
    public SerialNumberResultSDO getResultData() {
        return this.getSelectedRow();
    }
}
