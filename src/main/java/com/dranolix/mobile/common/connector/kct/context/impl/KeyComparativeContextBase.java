/*
 * Base for key comparative contexts that fixes the log tag, has no cache to reset, and stamps the
 * API type's base URL onto comparative details.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.KeyComparativeContext;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;

import java.util.List;

public abstract class KeyComparativeContextBase extends KctContextBase implements KeyComparativeContext {

    protected static final String TAG = "KeyComparativeContext";

    protected KeyComparativeContextBase(KctApiType apiType) {
        super(apiType);
    }

    protected String getTAG() {
        return TAG;
    }

    protected void invalidateCacheSpecific() {
    }

    /**
     * Sets the base URL on each element in place and returns the same list; an empty list comes
     * back unchanged and a null list throws NullPointerException in the loop.
     */
    public List<KeyComparativeDetail> update(List<KeyComparativeDetail> listKeyComparativeDetail) {
        for(KeyComparativeDetail keyComparativeDetail : listKeyComparativeDetail) {
            keyComparativeDetail.setBaseUrl(apiType.getBaseUrl());
        }

        return listKeyComparativeDetail;
    }
}
