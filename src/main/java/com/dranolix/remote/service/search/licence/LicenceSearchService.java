package com.dranolix.remote.service.search.licence;

import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.Map;

/**
 * Licence lookups for one profile id. The first two return maps keyed by integer id; the third
 * returns both maps together, keyed by String. Failures are reported as RemoteWsServiceException.
 */
public interface LicenceSearchService extends SearchService {

	/**
	 * Get the list of all licenced series id
	 * 
	 * @return Map<Integer, ValueTypeSDO> - result of the licenced series id
	 * @throws RemoteWsServiceException
	 *             - if it was not possible to get Data from Ws.
	 */
	public Map<Integer, ValueTypeSDO> getAllLicencedSeriesId(String profileId) throws RemoteWsServiceException;

	/**
	 * Get the list of all licenced Card Instance id
	 * 
	 * @return Map<Integer, ValueTypeSDO> - result of the licenced Card Instance
	 *         id
	 * @throws RemoteWsServiceException
	 *             - if it was not possible to get Data from Ws.
	 */
	public Map<Integer, ValueTypeSDO> getAllLicencedCardInstaceId(String profileId) throws RemoteWsServiceException;

	/**
	 * Get all the series id and card instance id licenced.
	 * 
	 * @return Map<String, Map<Integer, ValueTypeSDO>> - the licenced series id
	 *         and card instance id maps
	 * @throws RemoteWsServiceException
	 */

	public Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndcardInstaceId(String profileId) throws RemoteWsServiceException;

}
