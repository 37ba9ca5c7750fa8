/*
 * Lists the cards that the current machine's data service returns for a card filter and yields the
 * row the user selects. SearchCardFactory supplies the filter before the list loads.
 */
package com.dranolix.mobile.app.data.search.card;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class SearchCard extends DefaultSearchList<CardResultSDO, CardFilter, CardResultSDO> implements DefaultWizardSearch<CardFilter, CardResultSDO> {

    protected SearchCard() {
    }

    /**
     * Looks up the services through the current machine context on every load and passes the
     * filter set at creation; a null reply becomes an empty list.
     */
    @Override
    public List<CardResultSDO> loadModel() throws ApiException, RemoteServiceException {
        List<CardResultSDO> cards = MainContext
            .getInstance()
            .getCurrentMachineContext()
            .getServices()
            .getDataService()
            .getAllCards(getInputData());
        return cards != null ? cards : new ArrayList<CardResultSDO>();
    }

    /**
     * A null card gives an empty string; for a non-null card, the concatenation turns a null alias
     * into the text null.
     */
    @Override
    public String resultToString(CardResultSDO cur) {
        if (cur != null) {
            return cur.getCardInstanceAlias() + "";
        }
        return "";
    }

    /**
     * The result is the selected row, not the input filter.
     */
    @Override
    public CardResultSDO getResultData() {
        return getSelectedRow();
    }
}
