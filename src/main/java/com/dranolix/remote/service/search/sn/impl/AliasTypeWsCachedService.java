package com.dranolix.remote.service.search.sn.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.sn.AliasTypeService;
import com.dranolix.ws.data.client.swagger.api.AliasTypeApi;

import java.util.List;

/**
 * Caches the parent's web-service alias-type list until resetCache or destroy drops it.
 */
public class AliasTypeWsCachedService extends AliasTypeWsService implements AliasTypeService {

    private List<AliasTypeSDO> aliasTypesCached;

    public AliasTypeWsCachedService(AliasTypeApi api, Logable logManager) {
        super(api, logManager);
    }

    @Override
    public List<AliasTypeSDO> getAliasType() throws RemoteServiceException {
        logDebug(getTAG(), "getAliasType cached");
        // An empty list means not cached, so an empty reply is fetched again on the next call.
        if (aliasTypesCached == null || aliasTypesCached.size() <= 0) {
            aliasTypesCached = super.getAliasType();
        }
        return aliasTypesCached;
    }

    @Override
    public boolean resetCache() {
        // Dropping the list forces a refetch, because of the null check above. Lists that callers
        // still hold are left as they are.
        aliasTypesCached = null;
        return true;
    }

    @Override
    public void destroy() {
        // The parent nulls the api here, so the next getAliasType after destroy would go through a
        // null api.
        super.destroy();
        aliasTypesCached = null;
    }
}
