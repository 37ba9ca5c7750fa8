/*
 * Contract for fetching the vehicle brands that match a VehicleFilter, with failures reported as
 * RemoteServiceException or a subtype of it.
 */
package com.dranolix.remote.service.search.vehicle;

import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

public interface MakeService extends SearchService {

	public List<BrandSDO> getBrandsByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException;
		
}
