/*
 * Fetches series and year entries from the SeriesYearApi web service client and copies each
 * SeriesYearsDTO field by field into a SeriesYearSDO. Region, brand and model ids plus the machine
 * and key family sets come from the filter; the vehicle type is not sent. A missing usable flag
 * defaults to true.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.vehicle.SeriesYearService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.SeriesYearApi;
import com.dranolix.ws.data.client.swagger.model.SeriesYearsDTO;

import java.util.ArrayList;
import java.util.List;

public class SeriesYearWsService extends WsSearchServiceBase implements SeriesYearService {

	private static final String TAG = "SeriesYearWsService";

	private SeriesYearApi api;

	public SeriesYearWsService(SeriesYearApi api, Logable logger) {
		super(logger);
		this.api = api;
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public List<SeriesYearSDO> getSeriesYearByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException {
		try {
			logDebug(getTAG(), "getSeriesYearByFilter:", vehicleFilter);
			List<SeriesYearSDO> ret = new ArrayList<SeriesYearSDO>();
			// Argument order is machine set, key family set, region, brand, model, an always-null
			// slot, then the machine data from the base class.
			List<SeriesYearsDTO> dtos = api.getSeriesByMakeAndModel(vehicleFilter.getMachineSet(),
					vehicleFilter.getKeyFamilySet(), vehicleFilter.getRegionId(), vehicleFilter.getBrandId(),
					vehicleFilter.getModelId(), null, getMachineData());
			for (SeriesYearsDTO dto : dtos) {
				SeriesYearSDO sdo = new SeriesYearSDO();
				sdo.setManufacturerId(dto.getManufacturerId());
				sdo.setKeyTypeCode(dto.getKeyTypeCode());
				sdo.setLockSystem(dto.getLockSystem());
				sdo.setCuts(dto.getCuts());
				sdo.setKeyApplicationDescription(dto.getKeyApplicationDescription());
				sdo.setKeyApplicationId(dto.getKeyApplicationId());
				sdo.setSeriesId(dto.getSeriesId());
				sdo.setSeriesDescription(dto.getSeriesDescription());
				// Year bounds are renamed on the way: yearEnd becomes yearTo and yearStart becomes
				// yearFrom.
				sdo.setYearTo(dto.getYearEnd());
				sdo.setYearFrom(dto.getYearStart());
				sdo.setVehicleId(dto.getVehicleId());
				// isUsable may return null; in that case the entry is marked usable. A DTO without
				// the flag therefore gives usable = true, not false.
				if (dto.isUsable() != null) {
					sdo.setUsable(dto.isUsable());
				} else {
					sdo.setUsable(true);
				}
				sdo.setPublishStateId(dto.getPublishStateId());
				ret.add(sdo);
			}
			return ret;
		} catch (ApiException e) {
			// Any ApiException becomes requestDataError with the response code, body, headers and
			// message attached.
			throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(),
					e.getResponseHeaders(), e.getMessage());
		}
	}

	@Override
	public void destroy() {
		// After destroy, further lookups throw NullPointerException because api is cleared.
		api = null;
	}

}
