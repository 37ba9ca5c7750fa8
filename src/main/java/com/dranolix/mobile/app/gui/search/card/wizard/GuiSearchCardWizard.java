/*
 * Wizard contract for card search. On top of the base search wizard, it provides the card search
 * and the serial-number-by-card search for a given filter.
 */
package com.dranolix.mobile.app.gui.search.card.wizard;

import com.dranolix.mobile.app.data.search.card.SearchCard;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCard;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.remote.search.card.filter.CardFilter;

public interface GuiSearchCardWizard extends GuiSearchWizard {

    SearchCard getSearchCard(CardFilter filter);
        SearchSnByCard getSearchSnByCard(CardFilter filter);

}
