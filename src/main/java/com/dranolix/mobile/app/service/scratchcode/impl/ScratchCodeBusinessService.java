/*
 * Provides the real scratch code service, reported as REAL. Each burn overload passes the tool and
 * token unchanged to the scratch code context obtained from the connector and returns its result.
 * Exceptions from that context reach the caller unchanged.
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

public class ScratchCodeBusinessService extends ScratchCodeBaseService {

	protected ScratchCodeBusinessService(MainContext mainContext,
			KctConnector kctConnector, boolean isDebugMode) {
		super(mainContext, kctConnector, isDebugMode);
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.REAL;
	}

	@Override
	public ScratchCodeReturn burn(Tool tool, String scratchCodeAuthToken)
			throws KctScratchCodeException, KctUserException {
		// The context is fetched on every call, not cached, so this relies on kctConnector having
		// been set by the constructor.
		return kctConnector.getScratchCodeContext().burn(tool,
				scratchCodeAuthToken);
	}

	@Override
	public ScratchCodeReturn burn(ToolModelView tool,
			String scratchCodeAuthToken) throws KctScratchCodeException,
			KctUserException {
		return kctConnector.getScratchCodeContext().burn(tool,
				scratchCodeAuthToken);
	}

}
