/*
 * Fetches the card instances compatible with the current advanced search, narrowed by an alias
 * type, on a worker thread and passes them to a listener on the UI thread. The alias type is read
 * from MainContext's current machine context inside doInBackground, so it reflects the state when
 * the task runs, not when it was constructed.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadCardInstanceFilter extends AsyncTask<Void, Void, List<CardResultSDO>> {
    ListCardInstanceCreateListener cardInstanceListener;
    AdvancedSearch advancedSearch;

    public BackgroundLoadCardInstanceFilter(AdvancedSearch advancedSearch, ListCardInstanceCreateListener cardInstanceListener) {
        this.advancedSearch = advancedSearch;
        this.cardInstanceListener = cardInstanceListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<CardResultSDO> doInBackground(Void... voids) {
        // Stays empty if a RemoteServiceException is thrown, so the listener always receives a
        // list object from this method rather than an error.
        List<CardResultSDO> list = new ArrayList<>();
        try {
            // Both the alias type lookup and the card search sit in the same try, so a
            // RemoteServiceException from either call skips the search result and leaves the empty
            // list.
            AliasTypeSDO aliasTypeSDO = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService().getAliasTypeSDO();
            list = advancedSearch.getCompatibleCardInstances(aliasTypeSDO);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<CardResultSDO> listResult) {
        super.onPostExecute(listResult);
        // AsyncTask runs this on the UI thread only when the task was not cancelled, so the
        // listener is called at most once per execution.
        cardInstanceListener.onCardInstanceListCreate(listResult);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    public interface ListCardInstanceCreateListener {
        void onCardInstanceListCreate(List<CardResultSDO> list);
    }
}
