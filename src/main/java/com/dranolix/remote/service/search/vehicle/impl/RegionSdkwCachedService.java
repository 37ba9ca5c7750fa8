/*
 * Wraps RegionSdkwService with an in-memory cache. The first non-empty getAllRegions result is
 * kept and returned on later calls until resetCache or destroy clears it.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.vehicle.RegionService;

import java.util.List;

public class RegionSdkwCachedService extends RegionSdkwService implements RegionService {

	private List<RegionSDO> regionListCached;
	
    public RegionSdkwCachedService(KLRemoteClientExtendedInterface client, Logable logger) {
        super(client, logger);
    }

    @Override
    public List<RegionSDO> getAllRegions() throws RemoteServiceException {
        logDebug(getTAG(), "getAllRegions with cache");
        // An empty list counts as a miss, so an empty server result triggers a new request on
        // every call.
        if(regionListCached==null || regionListCached.size()<=0) {
            regionListCached = super.getAllRegions();
        }

        // Each hit returns the same list instance, so all callers share it.
        return regionListCached;
    }

	@Override
	public void destroy() {
		super.destroy();
		regionListCached = null;
	}

	@Override
	public boolean resetCache() {
		regionListCached = null;
		return true;
	}
	

		
	

}
