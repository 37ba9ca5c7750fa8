/*
 * Implements card search against the generated REST client. getAllCards unpacks the filter's
 * fields into CardsApi.getAllCards, while findCardById passes two ids to CardApi.getCardById;
 * DataWsAdapter converts each result. Every call appends getMachineData from WsSearchServiceBase
 * as its last argument. An ApiException becomes requestDataError carrying its HTTP code, body,
 * headers and message, and destroy drops both API references.
 */
package com.dranolix.remote.service.search.card.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.card.CardService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.CardApi;
import com.dranolix.ws.data.client.swagger.api.CardsApi;

import java.util.List;

public class CardWsService extends WsSearchServiceBase implements CardService  {

    private static final String TAG = "CardWsService";
    private CardsApi cardsApi;
    private CardApi cardApi;

    public CardWsService(CardsApi cardsApi, CardApi cardApi, Logable logger) {
        super(logger);
        this.cardsApi = cardsApi;
        this.cardApi = cardApi;
    }

    @Override
    public List<CardResultSDO> getAllCards(CardFilter filter) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "getAllCards:", filter);
            // The fifth argument is always sent as null. Only the machine set, key family set,
            // alias type and region come from the filter.
            return DataWsAdapter.adaptCards(cardsApi.getAllCards(
                    filter.getMachineSet(),
                    filter.getKeyFamilySet(),
                    filter.getAliasTypeId(),
                    filter.getRegionId(),
                    null,
                    getMachineData()
            ));
        } catch (ApiException e) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(),e.getResponseBody(),e.getResponseHeaders(),e.getMessage());
        }
    }

    @Override
    public CardResultSDO findCardById(CardFilter filter) throws RemoteServiceException {
        try {
            logDebug(getTAG(), "findCardById:", filter);
            // Both ids go through Integer.valueOf. Only ApiException is translated, so an
            // exception raised while building the arguments or inside the adapter reaches the
            // caller unchanged.
            return DataWsAdapter.adapt(cardApi.getCardById(
                    Integer.valueOf(filter.getAliasTypeId()),
                    Integer.valueOf(filter.getCardInstaceId()),
                    getMachineData()
            ));
        }catch (ApiException e) {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(),e.getResponseBody(),e.getResponseHeaders(),e.getMessage());
        }
    }

    @Override
    public void destroy() {
        // After destroy, any search call dereferences a null API field and throws
        // NullPointerException, so destroy must be the last call made on the instance.
        cardsApi = null;
        cardApi = null;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
