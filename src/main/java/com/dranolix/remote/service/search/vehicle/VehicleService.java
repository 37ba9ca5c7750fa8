/*
 * Facade contract that combines the brand, model and series/year lookups under one SearchService,
 * plus the list of vehicle type codes a caller can put in a filter. Its filter-based methods
 * mirror MakeService, ModelService and SeriesYearService, so an implementation can delegate to
 * them.
 */
package com.dranolix.remote.service.search.vehicle;

import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

public interface VehicleService extends SearchService {

	public List<BrandSDO> getBrandsByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException;

	public List<ModelSDO> getModelsByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException;

	public List<SeriesYearSDO> getSeriesYearByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException;

    /**
     * Declares no throws clause, unlike the three lookups above.
     */
    public List<Integer> getVehicleTypes();
	
}
