/*
 * Fetches all regions from the RegionApi web service client, passing only the machine data from
 * the base class, and converts them with DataWsAdapter.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.vehicle.RegionService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.RegionApi;

import java.util.List;

public class RegionWsService extends WsSearchServiceBase implements RegionService {

	private static final String TAG = "RegionWsService";

	private RegionApi api;
	
	public RegionWsService(RegionApi api, Logable logger) {
		super(logger);
		this.api = api;
	}

	@Override
	public String getTAG() {
		return TAG;
	}
	
	@Override
	public List<RegionSDO> getAllRegions() throws RemoteServiceException {
		try {
			logDebug(getTAG(), "getAllRegions");
			// Any ApiException from this call is rethrown as requestDataError with the response
			// code, body, headers and message.
			return DataWsAdapter.adaptRegions(api.getRegions(getMachineData()));
		} catch (ApiException e) {
			throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(),
					e.getResponseHeaders(), e.getMessage());
		}
	}

	@Override
	public void destroy() {
		// Dropping the api reference means later getAllRegions calls throw NullPointerException,
		// which the ApiException handler does not catch.
		api = null;
	}
}
