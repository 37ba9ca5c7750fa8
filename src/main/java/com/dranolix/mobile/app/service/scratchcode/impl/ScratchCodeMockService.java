/*
 * Provides the mock scratch code service, reported as MOCK. Its burn overloads never contact the
 * connector and always return null.
 */
package com.dranolix.mobile.app.service.scratchcode.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctScratchCodeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.scratchcode.ScratchCodeReturn;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

public class ScratchCodeMockService extends ScratchCodeBaseService {

	protected ScratchCodeMockService(MainContext mainContext,
			KctConnector kctConnector, boolean isDebugMode) {
		super(mainContext, kctConnector, isDebugMode);
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.MOCK;
	}

	@Override
	public ScratchCodeReturn burn(Tool tool, String scratchCodeAuthToken)
			throws KctScratchCodeException, KctUserException {
		// Returns null without any request, so callers given a mock service must accept a null
		// ScratchCodeReturn. The declared exceptions are never thrown here.
		return null;
	}

	@Override
	public ScratchCodeReturn burn(ToolModelView tool,
			String scratchCodeAuthToken) throws KctScratchCodeException,
			KctUserException {
		// Same as the Tool overload: null and no connector call.
		return null;
	}

}
