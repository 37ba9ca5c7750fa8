/*
 * Loads the serial numbers linked to a key blank filter on a loader thread. Before querying,
 * loadInBackground writes the wizard search service's alias type id into the filter it was given.
 * It then asks the machine context's data service for the matching serial numbers; a
 * RemoteServiceException is printed and an empty list is returned. Every start of the loader
 * forces a fresh query.
 */
package com.dranolix.mobile.app.gui.search.keyblank.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class KeyBlankSerialNumberLoader extends AsyncTaskLoader<List<SerialNumberResultSDO>> {

    private SerialNumberFilter serialNumberFilter;
    private MachineContext machineContext;

    public KeyBlankSerialNumberLoader(Context context, SerialNumberFilter serialNumberFilter,
                                      MachineContext machineContext) {
        super(context);
        this.serialNumberFilter = serialNumberFilter;
        this.machineContext = machineContext;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List<SerialNumberResultSDO> loadInBackground() {

        List<SerialNumberResultSDO> result = new ArrayList<>();

        //set filter
        WizardSearchService wizardSearchService = this.machineContext.getServices()
                .getWizardSearchService();
        // Without a wizard search service the filter keeps whatever alias type id it already had.
        // When there is one, the shared filter object is changed in place, so the caller that
        // passed it in sees the new id too.
        if (wizardSearchService != null) {
            this.serialNumberFilter.setAliasTypeId(wizardSearchService
                    .getAliasTypeSDO().getId());
        }


        try {
            result = this.machineContext.getServices()
                    .getDataService().getSerialNumberByKeyBlank(this.serialNumberFilter);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }


        return result;
    }

    @Override
    protected List<SerialNumberResultSDO> onLoadInBackground() {
        return super.onLoadInBackground();
    }
}
