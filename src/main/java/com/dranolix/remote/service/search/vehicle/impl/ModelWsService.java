/*
 * Fetches vehicle models from the ModelApi web service client and maps each ModelDTO to a ModelSDO
 * by hand, copying only the id and the name. Unlike the brand lookup, this call also sends the
 * brand id from the filter.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.vehicle.ModelService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.ModelApi;
import com.dranolix.ws.data.client.swagger.model.ModelDTO;

import java.util.ArrayList;
import java.util.List;

public class ModelWsService extends WsSearchServiceBase implements ModelService {

	private static final String TAG = "ModelWsService";
	
	private ModelApi api;
	
	public ModelWsService(ModelApi api, Logable logger) {
		super(logger);
		this.api = api;
	}

	@Override
	public String getTAG() {
		return TAG;
	}	

	@Override
	public List<ModelSDO> getModelsByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException {
		try {
			logDebug(getTAG(), "getModelsByFilter:" + vehicleFilter);
			List<ModelSDO> ret = new ArrayList<ModelSDO>();
			// Argument order is machine set, key family set, region, vehicle type, brand, an
			// always-null slot, then the machine data from the base class.
			List<ModelDTO> modelDTOs = api.getModels(vehicleFilter.getMachineSet(), vehicleFilter.getKeyFamilySet(),
					vehicleFilter.getRegionId(), vehicleFilter.getVehicleTypeId(), vehicleFilter.getBrandId(), null,
					getMachineData());
			// An empty DTO list yields an empty result, and entries keep the order the API
			// returned them in.
			for (ModelDTO modelDTO : modelDTOs) {
				ModelSDO sdo = new ModelSDO();
				sdo.setModelId(modelDTO.getVechicleModelId());
				sdo.setDescription(modelDTO.getName());
				ret.add(sdo);
			}
			return ret;
		} catch (ApiException ex) {
			// Any ApiException becomes requestDataError with the response code, body, headers and
			// message attached.
			throw RemoteWsServiceException.requestDataError.setExceptionDetails(ex.getCode(), ex.getResponseBody(),
					ex.getResponseHeaders(), ex.getMessage());
		}
	}

	@Override
	public void destroy() {
		// After destroy, any further lookup throws NullPointerException because api is cleared.
		api = null;
	}
	
	

}
