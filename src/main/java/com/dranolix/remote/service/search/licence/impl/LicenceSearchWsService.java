/*
 * Fetches licensed series ids and card instance ids for a profile from the generated LicencedApi
 * client. Each lookup sends the profile id along with getMachineData() from WsSearchServiceBase
 * and logs how many entries came back. DataWsAdapter.adapt then turns a list into a map keyed by
 * Integer, or the combined ValuesDTO into a map of such maps keyed by String. The three lookups
 * are synchronized on the instance, so only one runs at a time per service. Any ApiException
 * becomes requestDataError with the call's details.
 */
package com.dranolix.remote.service.search.licence.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.licence.LicenceSearchService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.LicencedApi;
import com.dranolix.ws.data.client.swagger.model.ValuesDTO;

import java.util.List;
import java.util.Map;

public class LicenceSearchWsService extends WsSearchServiceBase implements LicenceSearchService {

	private static final String TAG = "LicenceSearchWsService";

	private LicencedApi api;

	public LicenceSearchWsService(LicencedApi api, Logable logger) {
		super(logger);
		this.api = api;
	}

	@Override
	public synchronized Map<Integer, ValueTypeSDO> getAllLicencedSeriesId(String profileId) throws RemoteWsServiceException {
		try {
			// The API result is a raw List; its size is logged before it is adapted into a map.
			List series = this.api.getAllLicencedSeriesId(profileId, getMachineData());
			logDebug(getTAG(), "getAllLicencedSeriesId count: " + series.size());
			return DataWsAdapter.adapt(series);
		} catch (ApiException e) {
			// Rethrows requestDataError, filled in with the code, body, headers and message of the
			// failed call.
			throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
		}
	}

	@Override
	public synchronized Map<Integer, ValueTypeSDO> getAllLicencedCardInstaceId(String profileId) throws RemoteWsServiceException {
		try {
			List cards = this.api.getAllLicencedCardInstaceId(profileId, getMachineData());
			logDebug(getTAG(), "getAllLicencedCardInstaceId count: " + cards.size());
			return DataWsAdapter.adapt(cards);
		} catch (ApiException e) {
			throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
		}
	}

	@Override
	public synchronized Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndcardInstaceId(String profileId) throws RemoteWsServiceException {
		try {
			ValuesDTO values = this.api.getAllLicencedSeriesIdAndcardInstaceId(profileId, getMachineData());
			// Logs both sizes from the one response, so neither list may be null here.
			logDebug(getTAG(), "getAllLicencedSeriesIdAndcardInstaceId series count: " + values.getSeriesId().size() + " cards: " + values.getCardInstanceId().size());
			// The ValuesDTO overload of adapt builds the outer map, keyed by String, from both
			// lists.
			return DataWsAdapter.adapt(values);
		} catch (ApiException e) {
			throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
		}
	}

	@Override
	public void destroy() {
		// Clears the API reference; later lookups would fail on the null field.
		this.api = null;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

}
