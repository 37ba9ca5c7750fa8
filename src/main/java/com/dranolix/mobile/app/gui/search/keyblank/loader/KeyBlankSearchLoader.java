/*
 * Runs a key blank search off the main thread as a loader. The constructor takes a SearchKeyblank,
 * and each start of the loader forces a new load that calls its loadModel and delivers the
 * returned list. Any of the three remote exceptions is printed and swallowed, so callers cannot
 * tell a failed search from one with no hits.
 */
package com.dranolix.mobile.app.gui.search.keyblank.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.data.search.keyblank.SearchKeyblank;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class KeyBlankSearchLoader extends AsyncTaskLoader<List<KeyBlankSDO>> {

    private SearchKeyblank searchKeyblank;

    public KeyBlankSearchLoader(Context context, SearchKeyblank searchKeyblank) {
        super(context);
        this.searchKeyblank = searchKeyblank;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List<KeyBlankSDO> loadInBackground() {

        // Starts as an empty list so that a thrown exception still yields a list rather than null.
        List<KeyBlankSDO> result = new ArrayList<>();


        try {
            result = this.searchKeyblank.loadModel();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteSdkwServiceException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected List<KeyBlankSDO> onLoadInBackground() {
        return super.onLoadInBackground();
    }
}
