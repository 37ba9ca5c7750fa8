/*
 * Answers utility URL lookups without any network access: both lookups return null and cache
 * invalidation does nothing, so callers get null for the list and for the single entry.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsFilter;

import java.util.List;

public class UtilUrlsContextMock extends UtilUrlsContextBase {

	protected UtilUrlsContextMock(KctApiType apiType) {
		super(apiType);
	}

	@Override
	protected void invalidateCacheSpecific() {
	}

	@Override
	public List<UtilUrl> getUtilUrls(UtilUrlsFilter filter) throws KctException {
		return null;
	}

	@Override
	public UtilUrl getUtilUrl(UtilUrlsFilter filter) throws KctException {
		return null;
	}

}
