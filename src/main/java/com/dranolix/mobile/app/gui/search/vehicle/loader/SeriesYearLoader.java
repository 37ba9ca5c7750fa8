package com.dranolix.mobile.app.gui.search.vehicle.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearch;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * Series year loader used to get the list of series years
 */

@Deprecated
public class SeriesYearLoader extends AsyncTaskLoader<List<SeriesYearSDO>> {

    private SeriesYearSearch seriesYearSearch;

    public SeriesYearLoader(Context context, SeriesYearSearch seriesYearSearch) {
        super(context);
        this.seriesYearSearch = seriesYearSearch;
    }

    /**
     * Fase 2: prima viene eseguito onStartLoading()
     */
    @Override
    protected void onStartLoading() {
        // per far partire il ciclo viene utilizzato forceload se no alcuni migliori
        // resta in attesa che accada qualcosa
        forceLoad();
    }

    /**
     * Fase 3: esegue in background la costruzione del modello
     */
    @Override
    public List<SeriesYearSDO> loadInBackground() {
        // Starts empty. Only RemoteServiceException is caught here, and on it the loader delivers
        // this empty list. An empty result and a failed request look the same to callers.
        List<SeriesYearSDO> list = new ArrayList<>();
        try {
            list = seriesYearSearch.loadModel();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Richiama loadInBackground() tramite l'implementazione di base
     */
    @Override
    protected List<SeriesYearSDO> onLoadInBackground() {
        // Only delegates to the base class, which calls loadInBackground(). Nothing is added
        // around the load.
        return super.onLoadInBackground();
    }

}
