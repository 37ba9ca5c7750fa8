/*
 * Runs a card search off the main thread through an AsyncTaskLoader and hands the results to the
 * loader callbacks. Each start forces a fresh load, and loadInBackground calls loadModel on the
 * SearchCard given at construction. Any exception is printed and an empty list is returned in its
 * place, so callers see a failure as no results.
 */
package com.dranolix.mobile.app.gui.search.card.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dranolix.mobile.app.data.search.card.SearchCard;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader for the CardSearch
 */
public class CardLoader extends AsyncTaskLoader<List<CardResultSDO>> {

    private SearchCard searchCardSearch;


    /**
     * Constructor
     *
     * @param context
     */
    public CardLoader(Context context, SearchCard search) {
        super(context);
        this.searchCardSearch = search;
    }

    @Override
    protected void onStartLoading() {
        // Forces a load on every start, so each start reruns the search instead of delivering a
        // cached result.
        forceLoad();
    }

    @Override
    public List<CardResultSDO> loadInBackground() {
        List<CardResultSDO> cardResults = new ArrayList<CardResultSDO>();
        try {
            // If loadModel throws, cardResults keeps the empty list created above.
            cardResults = searchCardSearch.loadModel();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cardResults;
    }

    @Override
    protected List<CardResultSDO> onLoadInBackground() {
        return super.onLoadInBackground();
    }

}
