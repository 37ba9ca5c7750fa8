package com.dranolix.remote.service.search.keyblankmanufacturer;

import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerFilter;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerKeyBlankFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

/**
 * Used to get Key Blank data.
 * 
 */
public interface KeyBlankManufacturerService extends SearchService {

	/**
	 * Get the list of key blank manufacturer
	 * 
	 * @param manufacturerFilter
	 *            - contains the Series Id or Alias Id and other search criteria.
	 * @return List<KeyBlankManufacturerSDO> - results of the search for Series Id or Alias Id.
	 * @throws RemoteServiceException
	 *             - if it was not possible to get Data from KLRemote.
	 */
	public List<KeyBlankManufacturerSDO> getManufacturerBySerialAlias(ManufacturerFilter manufacturerFilter)
			throws RemoteServiceException;

	/**
	 * Get the list of KeyBlank by KeyBlankManufacturer ID
	 * 
	 * @return List<KeyBlankSDO> - results of the search for Manufacturer Id.
	 * @throws RemoteServiceException
	 */
	public List<KeyBlankSDO> getKeyBlankByManufacturerId(ManufacturerKeyBlankFilter manufacturerKeyBlankFilter)
			throws RemoteServiceException;
}
