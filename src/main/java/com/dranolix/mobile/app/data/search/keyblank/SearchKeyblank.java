/*
 * Lists key blanks that match a KeyBlankFilter supplied as input data, and returns the selected
 * blank as the wizard result. The filter has to be set before loadModel runs, which
 * SearchKeyblankFactory does at creation time. Rows are shown by their key blank name.
 */
package com.dranolix.mobile.app.data.search.keyblank;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("squid:S1214")
public class SearchKeyblank
        extends DefaultSearchList<KeyBlankSDO, KeyBlankFilter, KeyBlankSDO>
        implements DefaultWizardSearch<KeyBlankFilter, KeyBlankSDO> {

    /**
     * This field is private and never reassigned in this class, so every load asks the data
     * service for blanks without images.
     */
    private boolean withImages = false;

    protected SearchKeyblank() {
        // nop
    }

    @Override
    public List<KeyBlankSDO> loadModel() throws ApiException, RemoteServiceException {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        List<KeyBlankSDO> allKeyBlank =
                machineContext
                        .getServices()
                        .getDataService()
                        .getAllKeyBlank(this.getInputData(), withImages);
        // A null reply from the data service becomes an empty list, so callers of loadModel never
        // get null.
        return (allKeyBlank == null) ? new ArrayList<>() : allKeyBlank;
    }

    @Override
    public String resultToString(KeyBlankSDO cur) {
        // A null row shows as empty text. Appending an empty string turns the name into a String,
        // so a null name shows as the text "null".
        return (cur != null)
                ? cur.getKeyBlankName() + ""
                : "";
    }

    @Override
    @SuppressWarnings("squid:S1160")
    public KeyBlankSDO getResultData() {
        return this.getSelectedRow();
    }
}
