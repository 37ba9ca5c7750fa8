/*
 * Fetches vehicle brands through the KLRemote SDK client. DataSdkwFilterAdapter converts the
 * filter, the result is sent as the GET_MAKES_BY_FILTER request, and DataSdkwObjectAdapter turns
 * the returned data into BrandSDO objects. A non-OK return type goes to the base class check and
 * then ends in requestDataError.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwFilterAdapter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.vehicle.MakeService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class MakeSdkwService extends SdkwSearchServiceBase implements MakeService {

	private static final String TAG = "MakeSdkwService";

	public MakeSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
		super(client, logger);
	}

	@Override
	public String getTAG() {
		return TAG;
	}
	
	@Override
	public List<BrandSDO> getBrandsByFilter(VehicleFilter vehicleFilter) throws RemoteSdkwServiceException {
		logDebug(getTAG(), "getBrandsByFilter:" + vehicleFilter);
		List<BrandSDO> ret = new ArrayList<>();
		// The request is identified by the enum constant's name string, so renaming that constant
		// changes what the client is asked for.
		SdkwReturn sdkwReturn = 
				this.getClient().processRequestData(KLRemoteAvailableRequest.GET_MAKES_BY_FILTER.name(), DataSdkwFilterAdapter.adaptVehicleFilter(vehicleFilter));
		if(sdkwReturn.getSdkwReturnType() != SdkwReturnType.OK){
			// checkReturnType runs first so the base class can react to the specific return type;
			// if it returns normally, the generic requestDataError is thrown.
			checkReturnType(sdkwReturn.getSdkwReturnType());
			throw RemoteSdkwServiceException.requestDataError;
		} else {
			ret = DataSdkwObjectAdapter.adaptBrands(sdkwReturn.getData());						
		}
		return ret;
	}
		
	

}
