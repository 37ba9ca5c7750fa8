/*
 * Contract for listing all regions without any filter input; one implementation adds an in-memory
 * cache over the Sdkw variant.
 */
package com.dranolix.remote.service.search.vehicle;

import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

public interface RegionService extends SearchService {

	public List<RegionSDO> getAllRegions() throws RemoteServiceException;
}
