/*
 * Runs the final series-year lookup off the main thread and hands its result to a
 * SeriesYearListener. Screen orientation is locked in onPreExecute and unlocked in both
 * onPostExecute and onCancelled, so the lock is released whichever way the run ends.
 * doInBackground first records the chosen series year in the wizard's search service, then asks
 * SeriesYearSearch for the serial-number result data.
 */
package com.dranolix.mobile.app.gui.search.vehicle.task;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearch;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundGetResultDataVeichleTask extends BackgroundAsyncTask<Void, Void, SerialNumberResultSDO> {
    private static final String TAG = "BackgroundLoadPreferredBrandListTask";
    private final SeriesYearListener listener;
    private GuiSearchVehicleWizard guiWizard;
    private SeriesYearSearch seriesYearSearch;
    private SeriesYearSDO currSeriesYear;


    public BackgroundGetResultDataVeichleTask(GuiSearchVehicleWizard guiWizard, MainContext context,
                                              SeriesYearSearch seriesYearSearch, SeriesYearSDO currSeriesYear,
                                              SeriesYearListener listener) {
        super(context);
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
    protected SerialNumberResultSDO doInBackground(Void... voids) {
        // Stays null when the remote call throws, so the listener can receive null and must handle
        // it.
        SerialNumberResultSDO searchResult = null;
        try {
            // Recorded before the fetch, so the selection is kept in the service even if
            // getResultData throws.
            guiWizard.getWizardSearchService().setSeriesYear(currSeriesYear);
            searchResult = seriesYearSearch.getResultData(currSeriesYear);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return searchResult;
    }

    @Override
    protected void onPostExecute(SerialNumberResultSDO searchResult) {
        closeWaiting();
        if (listener != null) {
            listener.setSerialNumberResultSDO(searchResult);
        }
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected void onCancelled() {
        // AsyncTask does not call onPostExecute after a cancel, so the orientation lock has to be
        // released here too.
        super.onCancelled();
        MainContext.unLockCurrentOrientation();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
