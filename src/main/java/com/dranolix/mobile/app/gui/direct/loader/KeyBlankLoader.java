/*
 * Loads, off the main thread, the key blank manufacturers that match a filter from the current
 * machine's data service, using the AndroidX loader framework. The filter and machine context are
 * fixed at construction, and each start of the loader runs a new query whose list goes to the
 * loader callbacks.
 */
package com.dranolix.mobile.app.gui.direct.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class KeyBlankLoader extends AsyncTaskLoader<List<KeyBlankManufacturerSDO>> {
    private ManufacturerFilter manufacturerFilter;
    private MachineContext machineContext;

    public KeyBlankLoader(Context context,ManufacturerFilter manufacturerFilter, MachineContext machineContext) {
        super(context);
        this.manufacturerFilter = manufacturerFilter;
        this.machineContext = machineContext;
    }

    @Override
    protected void onStartLoading() {
        // No cached result is checked, so every start triggers a fresh remote query.
        forceLoad();
    }

    /* Runs on a worker thread */
    @Override
    public List<KeyBlankManufacturerSDO> loadInBackground() {
        // Starts as an empty list so a RemoteServiceException yields an empty result; a null from
        // the service is passed through as is.
        List<KeyBlankManufacturerSDO> loadedManufacturers =  new ArrayList<>();
        try {
            loadedManufacturers =
                    machineContext.getServices().getDataService().getManufacturerBySerialAlias(manufacturerFilter);
        }catch (RemoteServiceException e){
            e.printStackTrace();
        }
        return loadedManufacturers;

    }

    @Override
    protected List<KeyBlankManufacturerSDO> onLoadInBackground() {
        return super.onLoadInBackground();
    }

}
