/*
 * Contract for fetching the vehicle models that match a VehicleFilter; the Sdkw and Ws
 * implementations each answer it with one remote call.
 */
package com.dranolix.remote.service.search.vehicle;

import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

public interface ModelService extends SearchService {

	public List<ModelSDO> getModelsByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException;

}
