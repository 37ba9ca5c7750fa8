package com.dranolix.mobile.app.gui.search.vehicle.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.data.search.vehicle.BrandSearch;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand loader used to get the list of brands
 */

@Deprecated
public class BrandLoader extends AsyncTaskLoader<List<BrandSDO>> {

    private BrandSearch brandSearch;

    public BrandLoader(Context context, BrandSearch brandSearch) {
        super(context);
        this.brandSearch = brandSearch;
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
    public List<BrandSDO> loadInBackground() {
        // Starts empty so that when loadModel() throws, the loader delivers an empty list rather
        // than null. Callers then cannot tell a failed request from a search that found no brands.
        List<BrandSDO> list = new ArrayList<>();
        try {
            list = brandSearch.loadModel();

        } catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Richiama loadInBackground() tramite l'implementazione di base
     */
    @Override
    protected List<BrandSDO> onLoadInBackground() {
        // Only delegates to the base class, which calls loadInBackground(). Nothing is added
        // around the load.
        return super.onLoadInBackground();
    }

}
