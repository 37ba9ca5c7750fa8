/*
 * Fetches series and year entries through the KLRemote SDK client. DataSdkwFilterAdapter converts
 * the whole filter, the result is sent as the GET_SERIES_BY_MAKE_AND_MODEL request, and
 * DataSdkwObjectAdapter turns the returned data into SeriesYearSDO objects. A non-OK return type
 * goes to the base class check and then ends in requestDataError.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwFilterAdapter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.vehicle.SeriesYearService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class SeriesYearSdkwService extends SdkwSearchServiceBase implements SeriesYearService {

	private static final String TAG = "SeriesYearSdkwService";

	public SeriesYearSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
		super(client, logger);
	}

	@Override
	public String getTAG() {
		return TAG;
	}
	
	

	@Override
	public List<SeriesYearSDO> getSeriesYearByFilter(VehicleFilter vehicleFilter) throws RemoteSdkwServiceException {
		// Unlike the brand and model Sdkw lookups, this passes the filter as a separate log
		// argument instead of joining it into the message.
		logDebug(getTAG(), "getSeriesYearByFilter:", vehicleFilter);
		List<SeriesYearSDO> ret = new ArrayList<>();
		SdkwReturn sdkwReturn = 
				this.getClient().processRequestData(KLRemoteAvailableRequest.GET_SERIES_BY_MAKE_AND_MODEL.name(), DataSdkwFilterAdapter.adaptVehicleFilter(vehicleFilter));
		if(sdkwReturn.getSdkwReturnType() != SdkwReturnType.OK){
			// checkReturnType sees the exact return type before the generic requestDataError is
			// thrown.
			checkReturnType(sdkwReturn.getSdkwReturnType());
			throw RemoteSdkwServiceException.requestDataError;
		} else {
			ret = DataSdkwObjectAdapter.adaptSeriesYears(sdkwReturn.getData());						
		}
		return ret;
	}
		
	

}
