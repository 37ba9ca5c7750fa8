/*
 * Tool model service of the mock type. Every single-code lookup returns null and cache
 * invalidation does nothing, while the list and tool lookups inherited from the base still go
 * through the connector.
 */
package com.dranolix.mobile.app.service.toolmodel.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

public class ToolModelMockService extends ToolModelBaseService {

    protected ToolModelMockService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, kctConnector, isDebugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.MOCK;
    }

    @Override
    public ToolModel getToolModel(String toolModelCode) throws KctException {
        // Because this returns null, the base batch lookup gives an empty list for any input.
        return null;
    }

    @Override
    public void invalidateCache() {

    }

}
