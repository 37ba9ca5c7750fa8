/*
 * Key comparative context with no network calls: every lookup returns null without reading its
 * filter, and it inherits the base URL stamping and the empty cache reset from its base class.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;

import java.util.List;

public class KeyComparativeContextMock extends KeyComparativeContextBase {

    protected KeyComparativeContextMock(KctApiType apiType) {
        super(apiType);
    }

    /**
     * Callers get null, not an empty list, and no declared exception is thrown.
     */
    @Override
    public List<KeyComparative> getComparatives(KeyComparativeFilter filter) {
        return null;
    }

    /**
     * Returns null for any filter, like the overload that takes a confirmed flag.
     */
    @Override
    public KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter) throws KctUserException, KctKeyComparativeException {
        return null;
    }

    /**
     * confirmed is not read, so both detail overloads behave the same.
     */
    @Override
    public KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter, boolean confirmed) throws KctUserException, KctKeyComparativeException {
        return null;
    }
}
