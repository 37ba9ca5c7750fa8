/*
 * Search-key subtype of CommonWizard that adds no members and keeps its init, finish and reset
 * signatures.
 */
package com.dranolix.mobile.app.common;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;

public interface SearchKeyWizard extends CommonWizard{

    @Override
     void init() throws KctException;

    @Override
     void finish();

    @Override
     void reset();


}
