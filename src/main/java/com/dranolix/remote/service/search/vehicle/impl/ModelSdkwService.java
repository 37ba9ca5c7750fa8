/*
 * Fetches vehicle models through the KLRemote SDK client. DataSdkwFilterAdapter converts the
 * filter, the result is sent as the GET_MODELS_BY_FILTER request, and DataSdkwObjectAdapter turns
 * the returned data into ModelSDO objects. A non-OK return type goes to the base class check and
 * then ends in requestDataError.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwFilterAdapter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.vehicle.ModelService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class ModelSdkwService extends SdkwSearchServiceBase implements ModelService {

	private static final String TAG = "ModelSdkwService";

	public ModelSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
		super(client, logger);
	}

	@Override
	public String getTAG() {
		return TAG;
	}
	
	

	@Override
	public List<ModelSDO> getModelsByFilter(VehicleFilter vehicleFilter) throws RemoteSdkwServiceException {
		logDebug(getTAG(), "getModelsByFilter:" + vehicleFilter);
		List<ModelSDO> ret = new ArrayList<>();
		// The request is identified by the enum constant's name string; which filter fields count
		// is decided by the adapter and the receiving side.
		SdkwReturn sdkwReturn = 
				this.getClient().processRequestData(KLRemoteAvailableRequest.GET_MODELS_BY_FILTER.name(), DataSdkwFilterAdapter.adaptVehicleFilter(vehicleFilter));
		if(sdkwReturn.getSdkwReturnType() != SdkwReturnType.OK){
			// The base class sees the exact return type first; if checkReturnType returns
			// normally, the generic requestDataError follows.
			checkReturnType(sdkwReturn.getSdkwReturnType());
			throw RemoteSdkwServiceException.requestDataError;
		} else {
            ret = DataSdkwObjectAdapter.adaptModels(sdkwReturn.getData());						
		}
		return ret;
	}
		
	

}
