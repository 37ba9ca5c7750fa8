/*
 * Implements card search over the Sdkw remote client. Each call turns the CardFilter into request
 * data with DataSdkwFilterAdapter and sends it to processRequestData under a request name taken
 * from KLRemoteAvailableRequest. The returned data is then converted with DataSdkwObjectAdapter.
 * The client and logger are held by SdkwSearchServiceBase, which also supplies getClient, logDebug
 * and checkReturnType. Both searches use the same request format and the same result adapter, and
 * differ only in the request name and in how the resulting list is reduced.
 */
package com.dranolix.remote.service.search.card.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwFilterAdapter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.card.CardService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.List;

public class CardSdkwService extends SdkwSearchServiceBase implements CardService {

    private static final String TAG = "CardSdkwService";

    /**
     * Costruttore
     * @param client
     * @param logger
     */
    public CardSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
        super(client, logger);
    }

    @Override
    public List<CardResultSDO> getAllCards(CardFilter cardFilter) throws RemoteSdkwServiceException {
        logDebug(getTAG(), "getAllCards:",cardFilter);
        // Adattamento richiesta
        String requestData = DataSdkwFilterAdapter.adaptCardFilter(cardFilter);
        // Esecuzione richiesta
        SdkwReturn sr = getClient().processRequestData(KLRemoteAvailableRequest.GET_ALL_CARDS.name(), requestData);
        // Test errore
        if (sr.getSdkwReturnType() != SdkwReturnType.OK) {
            // checkReturnType is given the failed return type first. If it throws, its exception
            // replaces the generic requestDataError below; otherwise requestDataError is thrown
            // for every non-OK type.
            checkReturnType(sr.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }
        //Adattamento risultato
        return DataSdkwObjectAdapter.adaptCardResults(sr.getData());
    }

    @Override
    public CardResultSDO findCardById(CardFilter cardFilter) throws RemoteSdkwServiceException {
        logDebug(getTAG(), "findCardById:", cardFilter);
        // Adattamento richiesta
        String requestData = DataSdkwFilterAdapter.adaptCardFilter(cardFilter);
        // Esecuzione richiesta
        SdkwReturn sr = getClient().processRequestData(KLRemoteAvailableRequest.FIND_CARD_BY_FILTER.name(), requestData);
        // Test errore
        if (sr.getSdkwReturnType() != SdkwReturnType.OK) {
            checkReturnType(sr.getSdkwReturnType());
            throw RemoteSdkwServiceException.requestDataError;
        }
        //Adattamento risultato
        List<CardResultSDO> cards = DataSdkwObjectAdapter.adaptCardResults(sr.getData());
        // The lookup reuses the list adapter, so a null or empty list means no match and the
        // method returns null. With several matches, say three, only cards.get(0) is returned and
        // the other two are dropped.
        if(cards == null || cards.size() == 0){
            return null;
        }else{
            return cards.get(0);
        }
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
