/*
 * Wraps the SDKW alias-type lookup so the remote request runs once and later calls get back the
 * same list object. getAliasType fills the field from the parent the first time, and again
 * whenever the held list is empty. destroy clears the field after the parent's own teardown. The
 * parent's getAliasTypeById calls getAliasType, so on this class that lookup also reads the held
 * list.
 */
package com.dranolix.remote.service.search.sn.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.sn.AliasTypeService;

import java.util.List;

public class AliasTypeSdkwCachedService extends AliasTypeSdkwService implements AliasTypeService {

    private List<AliasTypeSDO> aliasTypesCached;

    public AliasTypeSdkwCachedService(KLRemoteClientExtendedInterface client, Logable logManager) {
        super(client, logManager);
    }

    @Override
    public List<AliasTypeSDO> getAliasType() throws RemoteServiceException {
        logDebug(getTAG(), "getAliasType cached");
        // An empty list counts as not cached, so an empty answer from the server is requested
        // again on every call.
        if (aliasTypesCached == null || aliasTypesCached.size() <= 0) {
            aliasTypesCached = super.getAliasType();
        }
        return aliasTypesCached;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Dropping the reference leaves intact the list any caller is still holding, since
        // callers get this same object.
        aliasTypesCached = null;
    }
}
