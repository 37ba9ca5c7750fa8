/*
 * Fetches vehicle brands from the MakeApi web service client and converts them with DataWsAdapter.
 * Machine set, key family set, region and vehicle type come from the filter, and getMachineData()
 * from the base class is passed with each call.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.vehicle.MakeService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.MakeApi;

import java.util.List;

public class MakeWsService extends WsSearchServiceBase implements MakeService {

	private static final String TAG = "MakeWsService";

	private MakeApi api;
	
	public MakeWsService(MakeApi api, Logable logger) {
		super(logger);
		this.api = api;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public List<BrandSDO> getBrandsByFilter(VehicleFilter vehicleFilter) throws RemoteWsServiceException {
		try {
			logDebug(getTAG(), "getBrandsByFilter:" + vehicleFilter);
			// The fifth argument is always sent as null; vehicleFilter must be non-null or its
			// getters throw NullPointerException.
			return DataWsAdapter.adaptBrands(
					api.getMakes(vehicleFilter.getMachineSet(), vehicleFilter.getKeyFamilySet(),
							vehicleFilter.getRegionId(), vehicleFilter.getVehicleTypeId(), null, getMachineData()));
		} catch (ApiException e) {			
			// ApiException is rethrown as requestDataError carrying the status code, response
			// body, headers and message.
			throw RemoteWsServiceException.requestDataError.setExceptionDetails(
					e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
		}
	}

	@Override
	public void destroy() {
		api = null;
	}
	
	
	
	

}
