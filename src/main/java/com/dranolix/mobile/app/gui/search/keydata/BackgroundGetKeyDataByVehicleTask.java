/*
 * Turns a chosen vehicle series and year into a card instance id by looking up its serial-number
 * record, then lets the base task load that card's key data. The lookup runs inside the base
 * task's background step. It leaves the series year and the serial-number result it found in the
 * current machine's wizard search service.
 */
package com.dranolix.mobile.app.gui.search.keydata;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundGetKeyDataByVehicleTask extends BackgroundGetKeyDataTask {
	private static final String TAG = BackgroundGetKeyDataByVehicleTask.class.getSimpleName();

	private SeriesYearSDO seriesYear;
	
	public BackgroundGetKeyDataByVehicleTask(MainContext mainContext, SeriesYearSDO seriesYear, BackgroundSetKeyDataListener listener) {
		super(mainContext, listener);
		this.seriesYear = seriesYear;
	}
	
	@Override
	protected String getTAG() {
		return null;
	}
	
	@Override
	protected void onPreExecuteSpecific() {
		
	}
	
	@Override
	protected Integer getCardInstanceId() throws RemoteServiceException {
		// Without a series year nothing is stored or looked up, and the null id ends in the base
		// task's generic error.
		if(seriesYear==null) {
			return null;
		}
		// The machine context is read from the shared main context rather than from the base task.
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();
		
		wizardSearchService.setSeriesYear(seriesYear);
		SerialNumberFilter serialNumberFilter = new SerialNumberFilter ();
		
		serialNumberFilter.setSeriesId(seriesYear.getSeriesId());
		// The filter pairs the series id with the alias type already chosen in the search service,
		// so an alias type must be set before this task runs.
		serialNumberFilter.setAliasTypeId(wizardSearchService.getAliasTypeSDO().getId());
		SerialNumberResultSDO serialNumberResult = machineContext.getServices().getDataService().findSerialNumberById(serialNumberFilter);
		// The lookup result is stored even when it is null, before the id is taken from it. A
		// RemoteServiceException from the lookup reaches the base task and is shown as a missing
		// connection.
		wizardSearchService.setSerialNumberResult(serialNumberResult);
		
		if (serialNumberResult != null) {
			return serialNumberResult.getCardInstanceId();			
		} else {
			return null;
		}
	}
	
}
