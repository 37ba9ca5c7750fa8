/*
 * Tool model service that reads from the KctConnector. Single-code lookups and cache invalidation
 * both go to the connector's tool model context, and it reports itself as the real service type.
 */
package com.dranolix.mobile.app.service.toolmodel.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

public class ToolModelBusinessService extends ToolModelBaseService {

    protected ToolModelBusinessService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, kctConnector, isDebugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL; // usare sempre il real anche per il test
    }

    @Override
    public ToolModel getToolModel(String toolModelCode) throws KctException {
        // Passes the code straight through to the tool model context; the batch lookup in the base
        // class calls this once per code.
        return kctConnector.getToolModelContext().getToolModel(toolModelCode);
    }

    @Override
    public void invalidateCache() {
        // Delegates cache clearing to the connector's tool model context.
        kctConnector.getToolModelContext().invalidateCache();
    }
}
