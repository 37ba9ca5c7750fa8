/*
 * No-op tool-statistics context: it keeps no cache, logs under the shared tag and answers both
 * hooks without any network call.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.util.List;

public class ToolStatisticsContextMock extends ToolStatisticsContextBase {

	protected ToolStatisticsContextMock(KctApiType apiType) {
		super(apiType);
	}

	@Override
	protected void invalidateCacheSpecific() {
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	@Override
	protected ToolStatistics getToolStatisticsSpecific(Tool tool) throws KctException {
		// Returns null rather than an empty ToolStatistics, so callers going through the base
		// overloads receive null.
		return null;
	}

	@Override
	protected KctResponse addKolToolStatistics(Long toolId, String macAddress, String hw, String fw, String app,
			List<ToolKolStatisticItem> items) throws KctException {
		// Returns null instead of a KctResponse, so callers have no response type to check.
		return null;
	}


}
