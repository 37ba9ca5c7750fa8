package com.dranolix.mobile.app.data.search.advanced;

import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.commons.wizard.DefaultWizard;

/**
 * type of advanced search interface
 *
 */
public abstract class AdvancedSearchList<IN, OUT, ROW> extends DefaultSearchList<ROW, IN, OUT> implements
        DefaultWizard<IN, OUT> {

}
