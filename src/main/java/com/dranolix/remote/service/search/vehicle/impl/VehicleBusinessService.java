/*
 * Facade that serves brand, model and series/year lookups by delegating each one to a separately
 * injected MakeService, ModelService or SeriesYearService, and builds the vehicle type list
 * locally. All three delegates must be set through the setters before any lookup or destroy, or
 * those calls throw NullPointerException. isAvailable returns false while any delegate is unset.
 */
package com.dranolix.remote.service.search.vehicle.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchServiceBase;
import com.dranolix.remote.service.search.vehicle.MakeService;
import com.dranolix.remote.service.search.vehicle.ModelService;
import com.dranolix.remote.service.search.vehicle.SeriesYearService;
import com.dranolix.remote.service.search.vehicle.VehicleService;

import java.util.ArrayList;
import java.util.List;

public class VehicleBusinessService extends SearchServiceBase implements VehicleService {

	private static final String TAG = "VehicleService";

	public VehicleBusinessService(Logable logger) {
		super(logger);
	}

	@Override
	public boolean isAvailable() throws RemoteServiceException {
		// The non-short-circuit & evaluates all three null checks. The && chain after it stops at
		// the first delegate that reports unavailable, so later delegates are not queried.
		return (makeService != null & modelService != null & seriesYearService != null) && makeService.isAvailable() && modelService.isAvailable()
				&& seriesYearService.isAvailable();
	}

	/**
	 * The constructor sets none of these delegates; the setters below inject them after
	 * construction.
	 */
	private MakeService makeService;
	private ModelService modelService;
	private SeriesYearService seriesYearService;

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public List<Integer> getVehicleTypes() {
		logDebug(getTAG(), "getVehicleTypes");
		List<Integer> ret = new ArrayList<>();
		// Fixed list of two codes, CAR then BIKE, built as a new ArrayList on each call.
		ret.add(Integer.valueOf(VehicleFilter.CAR));
		ret.add(Integer.valueOf(VehicleFilter.BIKE));
		return ret;
	}

	@Override
	public List<BrandSDO> getBrandsByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException {
		logDebug(getTAG(), "getBrandsByFilter:", vehicleFilter);
		return makeService.getBrandsByFilter(vehicleFilter);
	}

	@Override
	public List<ModelSDO> getModelsByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException {
		logDebug(getTAG(), "getModelsByFilter:", vehicleFilter);
		return modelService.getModelsByFilter(vehicleFilter);
	}

	@Override
	public List<SeriesYearSDO> getSeriesYearByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException {
		logDebug(getTAG(), "getSeriesYearByFilter:", vehicleFilter);
		return seriesYearService.getSeriesYearByFilter(vehicleFilter);
	}

	public void setMakeService(MakeService makeService) {
		this.makeService = makeService;
	}

	public void setModelService(ModelService modelService) {
		this.modelService = modelService;
	}

	public void setSeriesYearService(SeriesYearService seriesYearService) {
		this.seriesYearService = seriesYearService;
	}

	@Override
	public void destroy() {
		// Each delegate's destroy runs before its reference is cleared. A second destroy call
		// throws NullPointerException because the fields are already null.
		makeService.destroy();
		modelService.destroy();
		seriesYearService.destroy();
		makeService = null;
		modelService = null;
		seriesYearService = null;
	}

	@Override
	public boolean resetCache() {
		// Holds no cache of its own and does not forward the reset to its delegates.
		return true;
	}

}
