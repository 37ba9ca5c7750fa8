/*
 * Fetches the key blank list for the search wizard as an AsyncTask and hands it to a listener on
 * the UI thread. The screen orientation is locked before the work starts. The background step then
 * rebuilds the filter from the wizard search service's current machine set, key family set and
 * region, obtains the wizard's SearchKeyblank for it and runs loadModel. Cancelling closes the
 * main activity's waiting dialog instead of notifying the listener.
 */
package com.dranolix.mobile.app.gui.search.keyblank.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.keyblank.SearchKeyblank;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.GuiSearchKeyBlankWizard;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadKeyblank extends AsyncTask<Void, Void, List<KeyBlankSDO>> {

    private static boolean isSearching = true;
    private BackgroundLoadKeyblankListener onListLoadedListener;
    GuiSearchKeyBlankWizard guiSearchKeyBlankWizard;
    KeyBlankFilter keyBlankFilter;

    /**
     * Callback that receives the loaded list in onPostExecute; after a failed load it gets an
     * empty list.
     */
    public interface BackgroundLoadKeyblankListener {
        void onListLoaded(List<KeyBlankSDO> keyBlankList);
    }

    public BackgroundLoadKeyblank(GuiSearchKeyBlankWizard guiSearchKeyBlankWizard, KeyBlankFilter keyBlankFilter,BackgroundLoadKeyblankListener onListLoadedListener) {
        super();
        this.guiSearchKeyBlankWizard = guiSearchKeyBlankWizard;
        this.keyBlankFilter = keyBlankFilter;
        this.onListLoadedListener = onListLoadedListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //Lock the current orientation while loading
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<KeyBlankSDO> doInBackground(Void... params) {

        List<KeyBlankSDO> result = new ArrayList<>();

        WizardSearchService wizardSearchService = guiSearchKeyBlankWizard.getWizardSearchService();

        // A new filter replaces the one passed to the constructor, so only the wizard search
        // service's current selections reach the search.
        keyBlankFilter = new KeyBlankFilter();
        keyBlankFilter.setMachineSet(wizardSearchService.getMachineSet());
        keyBlankFilter.setKeyFamilySet(wizardSearchService.getKeyFamilySet());
        keyBlankFilter.setRegionId(wizardSearchService.getRegionSDO()
                .getRegionId());

        // The wizard reuses its cached SearchKeyblank and only swaps in this filter, so repeated
        // runs share one search object.
        SearchKeyblank search = guiSearchKeyBlankWizard.getSearchKeyblank(keyBlankFilter);

        try {
            result = search.loadModel();
        } catch (ApiException | RemoteServiceException e) {
            e.printStackTrace();
        }

        return result;

    }

    @Override
    protected void onPostExecute(List<KeyBlankSDO> listResult) {
        super.onPostExecute(listResult);

        onListLoadedListener.onListLoaded(listResult);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        MainContext.getInstance().getMainActivity().closeWaiting();
    }
}
