package com.dranolix.remote.service.search.sn;

import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.sn.domain.SerialNumberPreviewResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;
import java.util.Map;

/**
 * Used to get Serial Number data.
 * 
 */
public interface SerialNumberService extends SearchService {

	/**
	 * Get Serial Number details from the card defined in SerialNumberFilter
	 * 
	 * @param serialNumberFilter
	 *            - contains the Device Id
	 * @return SerialNumberResultSDO - results of the search for Device Id.
	 * @throws RemoteServiceException
	 *             - if it was not possible to get Data from KLRemote.
	 */
	public SerialNumberResultSDO findSerialNumberById(SerialNumberFilter serialNumberFilter) throws RemoteServiceException;

	/**
	 * Get all Serial Number details display in main screen
	 * 
	 * @param serialNumberFilter
	 *            - contains the VIN number
	 * @return List<SerialNumberResultSDO> - results of the search for VIN number.
	 * @throws RemoteServiceException
	 *             - if it was not possible to get Data from KLRemote.
	 */
	public List<SerialNumberResultSDO> getAllSerialNumber(SerialNumberFilter serialNumberFilter) throws RemoteServiceException;

	/**
	 * Get Serial Number details on selection of particular series in cylinder tab.
	 * 
	 * @param serialNumberFilter
	 *            - contains the VIN number and series id
	 * @return List<SerialNumberPreviewResultSDO> - results of the search for VIN number and series id.
	 * @throws RemoteServiceException
	 *             - if it was not possible to get Data from KLRemote.
	 */
	public List<SerialNumberPreviewResultSDO> getSerialNumberByCylinder(SerialNumberFilter serialNumberFilter) throws RemoteServiceException;

	/**
	 * Get Serial Number details on selection of particular series in card tab.
	 * 
	 * @param card
	 *            - card series id, card instance id
	 * @return List<SerialNumberResultSDO> - results of the search for series id, card instance id.
	 * @throws RemoteServiceException
	 *             - if it was not possible to get Data from KLRemote.
	 */
	public List<SerialNumberResultSDO> getSerialNumberByCard(CardFilter card) throws RemoteServiceException;

	/**
	 * Get Map of Series ID and Serial Number
	 * 
	 * @return Map<Integer, SerialNumberResultSDO> - Series Id and Serial Number result for Card Instance Id
	 */
	public Map<Integer, SerialNumberResultSDO> getSeriesIdSerialNumberResultMap();

	/**
	 * Get Serial Number details for selected keyblank in card tab.
	 *
	 * @param serialNumberFilter - contains the series id and alias id's
	 * @return List<SerialNumberResultSDO> - results of the search for VIN number and series id.
	 */
    List<SerialNumberResultSDO> getSerialNumberByKeyBlank(SerialNumberFilter serialNumberFilter);

    /**
     * Find Serial Number details for selected filter. IMPORTANT: To search by keyblank id use SerialNumberService#getSerialNumberByKeyBlank.*
     * For searching in card tab use SerialNumberService#getSerialNumberByCard.*
	 * For getting all data use SerialNumberService#getAllSerialNumber.*
	 * To search by VIN/Chassis number input data use SerialNumberService#getSerialNumberByCylinder.*
	 * Finally, to search on particular series parameters use SerialNumberService#findSerialNumberByFilter.*
     *
     * @param serialNumberFilter - filter
     * @return List<SerialNumberResultSDO> - list of found data
     */
    List<SerialNumberResultSDO> findSerialNumberByFilter(SerialNumberFilter serialNumberFilter);

	/**
	 * Quick static DB lookup fo get list of profile ids for given alias id and value
	 *
	 * @param aliasTypeId Id of alias type
	 * @param alias accociated alias value
	 * @return List<Integer> - list if profile ids
	 */
	List<Integer> getProfileIdByVehicleId(int aliasTypeId,int alias);

	/**
	 * Quick static DB lookup fo get list of profile ids for given series id
	 *
	 * @param seriesId id of series
	 * @return List<Integer> - list if profile ids
	 */
	List<Integer> getProfileIdBySeriesId(int seriesId);

	/**
	 * Quick static DB lookup fo get list of profile ids for given card instance id
	 *
	 * @param cardInstanceId id of card instance
	 * @return List<Integer> - list if profile ids
	 */
	List<Integer> getProfileIdByCardInstanceId(int cardInstanceId);

	/**
	 * Quick static DB lookup fo get list of series ids for given alias id and value
	 *
	 * @param aliasTypeId Id of alias type
	 * @param alias accociated alias value
	 * @return List<Integer> - list if series ids
	 */
	List<Integer> getSeriesIdByAlias(int aliasTypeId, int alias);

	/**
	 * Quick static DB lookup fo get list of profile ids for given key blank id
	 *
	 * @param kBlankId Id og key blank
	 * @return List<Integer> - list if profile ids
	 */
	List<Integer> getProfileIdByBlankId(int kBlankId);
}
