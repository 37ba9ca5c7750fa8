/*
 * Runs key blank manufacturer searches as named requests through the client held by
 * SdkwSearchServiceBase. Each search logs its filter, converts it with DataSdkwFilterAdapter, and
 * sends it to processRequestData under the name of a KLRemoteAvailableRequest constant. The
 * returned data is turned into domain objects by DataSdkwObjectAdapter. Any return type other than
 * OK first goes to checkReturnType, and the search then ends in
 * RemoteSdkwServiceException.requestDataError, so a caller never gets a partial list. destroy
 * disconnects the shared client.
 */
package com.dranolix.remote.service.search.keyblankmanufacturer.impl;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerFilter;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerKeyBlankFilter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwFilterAdapter;
import com.dranolix.remote.service.data.impl.adapter.DataSdkwObjectAdapter;
import com.dranolix.remote.service.exception.RemoteSdkwServiceException;
import com.dranolix.remote.service.search.SdkwSearchServiceBase;
import com.dranolix.remote.service.search.keyblankmanufacturer.KeyBlankManufacturerService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.ArrayList;
import java.util.List;

public class KeyBlankManufacturerSdkwService extends SdkwSearchServiceBase implements KeyBlankManufacturerService {

	/**
	 * Log tag returned by getTAG and passed to every logDebug call in this class.
	 */
	private static final String TAG = "KeyBlankManufacturerSdkwService";

	public KeyBlankManufacturerSdkwService(KLRemoteClientExtendedInterface client, Logable logger) {
		super(client, logger);
	}
  
	@Override
	public List<KeyBlankManufacturerSDO> getManufacturerBySerialAlias(ManufacturerFilter manufacturerFilter) throws RemoteSdkwServiceException {
		
		logDebug(getTAG(), "getManufacturerBySerialAlias:", manufacturerFilter);
		
		List<KeyBlankManufacturerSDO> list = new ArrayList<KeyBlankManufacturerSDO>();
		
		// The request is identified by the enum constant's name string, not by the constant
		// itself, and the filter is converted before sending.
		SdkwReturn sr = getClient().processRequestData(KLRemoteAvailableRequest.GET_MANUFACTURER_BY_SERIAL_ALIAS.name(), DataSdkwFilterAdapter.adaptManufacturerFilter(manufacturerFilter));
		
		// Only OK counts as success; every other type is passed to checkReturnType before the
		// exception is thrown.
		if (sr.getSdkwReturnType() != SdkwReturnType.OK) {
			checkReturnType(sr.getSdkwReturnType());
			throw RemoteSdkwServiceException.requestDataError;
		}
		
		return DataSdkwObjectAdapter.adaptKeyBlankManufacturers(sr.getData());
	}

	@Override
	public List<KeyBlankSDO> getKeyBlankByManufacturerId(ManufacturerKeyBlankFilter manufacturerKeyBlankFilter) throws RemoteSdkwServiceException {
		
		logDebug(getTAG(), "getKeyBlankByManufacturerId:", manufacturerKeyBlankFilter);
		
		List<KeyBlankSDO> list = new ArrayList<KeyBlankSDO>();
		
		// The key blank filter goes through the same adaptManufacturerFilter method name as the
		// manufacturer search, with a different request name.
		SdkwReturn sr = getClient().processRequestData(KLRemoteAvailableRequest.GET_KEYBLANK_BY_MANUFACTURER_ID.name(), DataSdkwFilterAdapter.adaptManufacturerFilter(manufacturerKeyBlankFilter));
		
		if (sr.getSdkwReturnType() != SdkwReturnType.OK) {
			checkReturnType(sr.getSdkwReturnType());
			throw RemoteSdkwServiceException.requestDataError;
		}
		
		return DataSdkwObjectAdapter.adaptKeyBlanks(sr.getData());
	}

	@Override
	public void destroy() {
		// Disconnects the client returned by getClient, so no search should be called on this
		// service afterwards.
		getClient().disconnect();
	}

	@Override
	public String getTAG() {
		return TAG;
	}

}
