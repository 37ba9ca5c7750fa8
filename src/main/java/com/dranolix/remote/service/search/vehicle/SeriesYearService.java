/*
 * Contract for fetching series and year entries that match a VehicleFilter; the Ws implementation
 * sends brand and model ids from the filter.
 */
package com.dranolix.remote.service.search.vehicle;

import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

public interface SeriesYearService extends SearchService {

	public List<SeriesYearSDO> getSeriesYearByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException;
}
