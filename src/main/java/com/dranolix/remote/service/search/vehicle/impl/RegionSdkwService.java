/*
 * Fetches all regions through the KLRemote SDK client with the GET_REGIONS request and converts
 * the returned data into RegionSDO objects with DataSdkwObjectAdapter. It is also the base of
 * RegionSdkwCachedService, which calls getAllRegions here on a cache miss.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.vehicle.RegionService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class RegionSdkwService extends SdkwSearchServiceBase implements RegionService {

	private static final String TAG = "RegionSdkwService";

	public RegionSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
		super(client, logger);
	}

	@Override
	public String getTAG() {
		return TAG;
	}
	
	@Override
	public List<RegionSDO> getAllRegions() throws RemoteServiceException {
		logDebug(getTAG(), "getAllRegions");
		SdkwReturn sdkwReturn = 
				this.getClient().processRequestData(KLRemoteAvailableRequest.GET_REGIONS.name(), null);
		List<RegionSDO> regionSDO = new ArrayList<RegionSDO>();
		if(sdkwReturn.getSdkwReturnType() != SdkwReturnType.OK){
			// A non-OK return type is passed to the base class check first. If that returns
			// normally, the call fails with requestDataError and the caching subclass stores
			// nothing.
			checkReturnType(sdkwReturn.getSdkwReturnType());
			throw RemoteSdkwServiceException.requestDataError;
		} else {
			regionSDO = DataSdkwObjectAdapter.adaptRegions(sdkwReturn.getData());						
		}
		return regionSDO;
	}		
	

}
