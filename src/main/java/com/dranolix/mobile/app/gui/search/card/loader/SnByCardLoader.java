/*
 * Loads the serial numbers for a card search in the background with an AsyncTaskLoader, calling
 * loadModel on the SearchSnByCard passed in. Every start forces a new load. ApiException and
 * RemoteServiceException are printed and become an empty list, while other unchecked exceptions
 * are not caught here.
 */
package com.dranolix.mobile.app.gui.search.card.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.data.search.sn.SearchSnByCard;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class SnByCardLoader extends AsyncTaskLoader<List<SerialNumberResultSDO>> {
    private SearchSnByCard searchSnByCard;

    public SnByCardLoader(Context context, SearchSnByCard search) {
        super(context);
        this.searchSnByCard = search;
    }

    @Override
    protected void onStartLoading() {
        // A load is forced on each start, so results are fetched again rather than reused.
        forceLoad();
    }

    @Override
    public List<SerialNumberResultSDO> loadInBackground() {
        List<SerialNumberResultSDO> serialNumberResultSDOS = new ArrayList<SerialNumberResultSDO>();
        try {
            // When one of the caught exceptions is thrown, the empty list created above is
            // returned.
            serialNumberResultSDOS = searchSnByCard.loadModel();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }

        return serialNumberResultSDOS;
    }

    @Override
    protected List<SerialNumberResultSDO> onLoadInBackground() {
        // Passes the call unchanged to the base class, which runs loadInBackground.
        return super.onLoadInBackground();
    }
}
