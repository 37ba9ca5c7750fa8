/*
 * Creates a SearchCard with its card filter already set, since the constructor is protected.
 */
package com.dranolix.mobile.app.data.search.card;

import com.dranolix.remote.search.card.filter.CardFilter;

public class SearchCardFactory {

    public static SearchCard create(CardFilter cardFilter) {
        SearchCard searchCard = new SearchCard();
        searchCard.setInputData(cardFilter);
        return searchCard;
    }
}
