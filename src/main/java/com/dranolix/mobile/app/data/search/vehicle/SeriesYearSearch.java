/*
 * Year and series step of the vehicle wizard. Its input data is a VehicleFilter set before use, as
 * SeriesYearSearchFactory does, and loadModel sends that filter to the data service to list the
 * series. getResultData turns the chosen series into a serial number result by querying the data
 * service with a SerialNumberFilter built from the wizard state and the series id. If nothing is
 * found for the wizard's alias type, the lookup is repeated once with alias type 0.
 */
package com.dranolix.mobile.app.data.search.vehicle;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.List;

/**
 * Search per anno/serie del veicolo
 *
 */
public class SeriesYearSearch extends DefaultSearchList<SeriesYearSDO, VehicleFilter, SerialNumberResultSDO> implements DefaultWizardSearch<VehicleFilter, SerialNumberResultSDO> {

    /**
     * Costruttore
     */
    protected SeriesYearSearch() {
        super();
    }

    /**
     * Load model della search
     */
    public List<SeriesYearSDO> loadModel() throws RemoteServiceException {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        // Only the stored filter drives this query; no wizard state is added here.
        return machineContext.getServices().getDataService().getSeriesYearByFilter(this.getInputData());
    }

    /**
     * Converte la riga selezionata dallo spinner in stringa
     */
    public String resultToString(SeriesYearSDO row) {
        // solo la descrizione della serie (aka anno di produzione / serie)
        if (row != null) {
            return row.getSeriesDescription();
        } else {
            // A null row yields an empty string instead of throwing.
            return "";
        }
    }

    /**
     * Il risultato è il codice di ricerca
     */
    @Override
    public SerialNumberResultSDO getResultData() throws RemoteServiceException {

        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        // serie
        VehicleFilter filter = this.getInputData();
        // getDefaultRow(false) supplies the series; when it is null, the method returns the
        // freshly built empty result rather than null.
        SeriesYearSDO row = this.getDefaultRow(false);
        SerialNumberResultSDO result = new SerialNumberResultSDO();
        if (row != null) {
            // cerco il codice di ricerca
            WizardSearchService wiz = machineContext.getServices().getWizardSearchService();
            SerialNumberFilter seriesFilter = new SerialNumberFilter();
            seriesFilter.setMachineSet(wiz.getMachineSet());
            seriesFilter.setKeyFamilySet(wiz.getKeyFamilySet());
            seriesFilter.setRegionId(wiz.getRegionSDO().getRegionId());
            seriesFilter.setAliasTypeId(wiz.getAliasTypeSDO().getId());
            seriesFilter.setSeriesId(row.getSeriesId());
            // The data service's answer replaces the empty result, so from here on the method can
            // return null if both lookups find nothing.
            result = machineContext.getServices().getDataService().findSerialNumberById(seriesFilter);
            // cerco anche fuori dall'alias, nel caso lo trovasse
            if (result == null) {
                // Only the alias type changes for the retry; machine set, key families, region and
                // series id stay as in the first query.
                seriesFilter.setAliasTypeId(0);
                result = machineContext.getServices().getDataService().findSerialNumberById(seriesFilter);
            }
        }
        return result;
    }

    /**
     * This overload runs the same lookup for a series passed in by the caller; a null row gives
     * back an empty SerialNumberResultSDO.
     */
    public SerialNumberResultSDO getResultData(SeriesYearSDO row) throws RemoteServiceException {

        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        // serie
        VehicleFilter filter = this.getInputData();
        SerialNumberResultSDO result = new SerialNumberResultSDO();
        if (row != null) {
            // cerco il codice di ricerca
            WizardSearchService wiz = machineContext.getServices().getWizardSearchService();
            SerialNumberFilter seriesFilter = new SerialNumberFilter();
            seriesFilter.setMachineSet(wiz.getMachineSet());
            seriesFilter.setKeyFamilySet(wiz.getKeyFamilySet());
            seriesFilter.setRegionId(wiz.getRegionSDO().getRegionId());
            seriesFilter.setAliasTypeId(wiz.getAliasTypeSDO().getId());
            seriesFilter.setSeriesId(row.getSeriesId());
            result = machineContext.getServices().getDataService().findSerialNumberById(seriesFilter);
            // cerco anche fuori dall'alias, nel caso lo trovasse
            if (result == null) {
                // Example: if the wizard's alias type is 5 and the first query returns null, the
                // second query asks again for the same series id with alias type 0.
                seriesFilter.setAliasTypeId(0);
                result = machineContext.getServices().getDataService().findSerialNumberById(seriesFilter);
            }
        }
        return result;
    }


}
