/*
 * Creates a card based serial number search with its card filter stored as input data before it is
 * returned.
 */
package com.dranolix.mobile.app.data.search.sn;

import com.dranolix.remote.search.card.filter.CardFilter;

public class SearchSnByCardFactory {

    public static SearchSnByCard create(CardFilter cardFilter) {
        SearchSnByCard searchSnByCard = new SearchSnByCard();
        searchSnByCard.setInputData(cardFilter);
        return searchSnByCard;
    }
}
