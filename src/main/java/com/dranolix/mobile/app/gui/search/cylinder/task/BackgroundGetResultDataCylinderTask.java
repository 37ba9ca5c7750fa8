/*
 * Fetches the serial-number result for a chosen series and year on a background thread and hands
 * it to a listener. Before the lookup it primes the wizard's search service with a fixed key blank
 * and the selected series year, so that state is held in the service after the task. Screen
 * orientation is locked in onPreExecute and released in either onPostExecute or onCancelled.
 */
package com.dranolix.mobile.app.gui.search.cylinder.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearch;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.search.vehicle.task.SeriesYearListener;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

/**
 * Task for getting the result data of the selected series and year
 */

public class BackgroundGetResultDataCylinderTask extends  BackgroundAsyncTask<Void, Void, SerialNumberResultSDO> {

    private static final String TAG = "BackgroundLoadPreferredBrandListTask";

    /**
     * Optional: when null, the result is dropped after the waiting state is closed.
     */
    private final SeriesYearListener listener;
    private SeriesYearSearch seriesYearSearch;
    private SeriesYearSDO currSeriesYear;
    private GuiSearchVehicleWizard guiWizard;

    /**
     * Constructor
     * @param guiWizard search wizard
     * @param mainContext context
     * @param seriesYearSearch seriesYearSearch process
     * @param currSeriesYear selected serie and year
     * @param listener listener for passing the response
     */
    public BackgroundGetResultDataCylinderTask(GuiSearchVehicleWizard guiWizard, MainContext mainContext,
                                               SeriesYearSearch seriesYearSearch, SeriesYearSDO currSeriesYear,
                                               SeriesYearListener listener) {

        super(mainContext);
        this.seriesYearSearch = seriesYearSearch;
        this.currSeriesYear = currSeriesYear;
        this.listener = listener;
        this.guiWizard = guiWizard;
    }


    @Override
    protected void onPreExecute() {
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected SerialNumberResultSDO doInBackground(Void... params) {

        try {
            // The service is updated before the lookup, so it keeps the new key blank and series
            // year even if getResultData then throws.
            WizardSearchService wizardSearchService = guiWizard.getWizardSearchService();
            // fixed KeyBlank used for the cylinder result
            wizardSearchService.setKeyBlankSDO(getMachineContext().getServices().getDataService().getKeyBlankById(54862, true));
            wizardSearchService.setSeriesYear(this.currSeriesYear);
            return this.seriesYearSearch.getResultData(this.currSeriesYear);
        } catch (RemoteServiceException e) {
            // On RemoteServiceException the trace is printed and null is returned, so the listener
            // receives null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(SerialNumberResultSDO result) {
        // The waiting state closes before the listener runs, and orientation unlocks only after
        // the listener returns.
        closeWaiting();
        if (listener != null) {
            listener.setSerialNumberResultSDO(result);
        }
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        // Cancellation skips onPostExecute, so the orientation lock is released here instead.
        super.onCancelled();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
