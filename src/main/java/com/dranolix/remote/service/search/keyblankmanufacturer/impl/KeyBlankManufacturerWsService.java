/*
 * Runs the same two key blank searches over the generated web-service client
 * KeyBlankManufacturerApi. Each method logs its filter and spreads the filter's fields into
 * positional API arguments. It adds getMachineData() from WsSearchServiceBase as the last argument
 * and converts the response with DataWsAdapter. An ApiException is rethrown as
 * RemoteWsServiceException.requestDataError with the failure's details attached. destroy clears
 * the API reference, so searches must not be called after it.
 */
package com.dranolix.remote.service.search.keyblankmanufacturer.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerFilter;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerKeyBlankFilter;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.keyblankmanufacturer.KeyBlankManufacturerService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.KeyBlankManufacturerApi;

import java.util.List;

public class KeyBlankManufacturerWsService extends WsSearchServiceBase implements KeyBlankManufacturerService {

	private static final String TAG = "KeyBlankManufacturerWsService";

	/**
	 * Set in the constructor and cleared by destroy; each search reads it directly.
	 */
	private KeyBlankManufacturerApi api;

	public KeyBlankManufacturerWsService(KeyBlankManufacturerApi api, Logable logger) {
		super(logger);
		this.api = api;
	}

	@Override
	public List<KeyBlankManufacturerSDO> getManufacturerBySerialAlias(ManufacturerFilter manufacturerFilter) throws RemoteServiceException {
		try {
			logDebug(getTAG(), "getManufacturerBySerialAlias:", manufacturerFilter);
			// Argument order must match the generated API method: alias type id, serial number
			// alias, vehicle id, reference key blank id, then machine data.
			return DataWsAdapter.adaptKeyBlankManufacturers(this.api.getManufacturerBySerialAlias(manufacturerFilter.getAliasTypeId(),
					manufacturerFilter.getSerialNumberAlias(), manufacturerFilter.getVehicleId(), manufacturerFilter.getReferenceKeyBlankId(),
					getMachineData()));
		} catch (ApiException e) {
			// Throws what setExceptionDetails returns, carrying the status code, response body,
			// response headers and message of the failed call.
			throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
		}
	}

	@Override
	public List<KeyBlankSDO> getKeyBlankByManufacturerId(ManufacturerKeyBlankFilter manufacturerKeyBlankFilter) throws RemoteServiceException {
		try {
			logDebug(getTAG(), "getKeyBlankByManufacturerId:", manufacturerKeyBlankFilter);
			// Same leading arguments as the manufacturer search, plus the key manufacturer id; the
			// sixth argument is always null here, and machine data comes last.
			return DataWsAdapter.adaptKeyBlanks(this.api.getKeyBlankByManufacturerId(manufacturerKeyBlankFilter.getAliasTypeId(),
					manufacturerKeyBlankFilter.getSerialNumberAlias(), manufacturerKeyBlankFilter.getVehicleId(), manufacturerKeyBlankFilter.getReferenceKeyBlankId(),
					manufacturerKeyBlankFilter.getKeyManufacturerId(), null, getMachineData()));
		} catch (ApiException e) {
			throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
		}
	}

	@Override
	public void destroy() {
		// After this, any search dereferences a null api and fails with a NullPointerException
		// instead of reaching the service.
		this.api = null;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

}
