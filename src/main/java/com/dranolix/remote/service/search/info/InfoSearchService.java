/*
 * Declares the lookup of the database version for a given machine set, which fails with
 * RemoteWsServiceException.
 */
package com.dranolix.remote.service.search.info;

import com.dranolix.remote.search.info.domain.DatabaseVersionSDO;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.SearchService;

public interface InfoSearchService extends SearchService {
    DatabaseVersionSDO getDatabaseVersion(String machineset) throws RemoteWsServiceException ;
}
