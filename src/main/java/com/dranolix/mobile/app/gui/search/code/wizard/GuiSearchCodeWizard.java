package com.dranolix.mobile.app.gui.search.code.wizard;

import com.dranolix.mobile.app.data.search.code.SearchCode;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.remote.search.code.filter.CodeFilter;

/**
 * Wizard for searching by code. It keeps one SearchCode instance that is shared and reused across
 * searches.
 */
public interface GuiSearchCodeWizard extends GuiSearchWizard {

    /**
     * Returns the search interface for code's domain.
     * If the interface is already set, its input data is replaced by params.
     *
     * @param params params to inizialize the search interface
     * @return the search interface for code's domain
     */
    SearchCode getSearchCode(final CodeFilter params);

    /**
     * Returns the search interface for code's domain.
     *
     * @return the search interface for code's domain
     */
    SearchCode getSearchCode();

}
