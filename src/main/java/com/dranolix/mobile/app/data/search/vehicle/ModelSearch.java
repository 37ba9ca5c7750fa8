/*
 * Model step of the vehicle wizard. Its input data is a VehicleFilter that already carries the
 * brand and is set before use, as ModelSearchFactory does, and loadModel sends that filter to the
 * data service to fetch the models. getResultData then writes the chosen model into the same
 * filter and refreshes machine, key family and region from the wizard, leaving the brand fields
 * untouched.
 */
package com.dranolix.mobile.app.data.search.vehicle;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.List;

/**
 * Search per model. Viene creata dalla factory apposta per impostare il vehicleFilter
 *
 */
public class ModelSearch extends DefaultSearchList<ModelSDO, VehicleFilter, VehicleFilter> implements DefaultWizardSearch<VehicleFilter, VehicleFilter> {

    /**
     * Costruttore
     */
    protected ModelSearch() {
        super();
    }


    /**
     * Load model della search
     */
    public List<ModelSDO> loadModel() throws ApiException, RemoteServiceException {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        // The stored filter is passed as is, so its brand fields decide which models are returned.
        return machineContext.getServices().getDataService().getModelsByFilter(this.getInputData());
    }

    /**
     * Converte la riga selezionata dallo spinner in stringa
     */
    public String resultToString(ModelSDO row) {
        return row.getDescription();
    }

    /**
     * Risultato della search
     */
    @Override
    public VehicleFilter getResultData() {
        WizardSearchService wiz = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
        VehicleFilter filter = this.getInputData();
        // The row comes from getDefaultRow(false); a null row would throw on the next line.
        ModelSDO row = this.getDefaultRow(false);
        filter.setModelId(row.getModelId());
        filter.setModelDescription(row.getDescription());
        filter.setMachineSet(wiz.getMachineSet());
        filter.setKeyFamilySet(wiz.getKeyFamilySet());
        filter.setRegionId(wiz.getRegionSDO().getRegionId());
        return filter;
    }

    /**
     * This variant takes a model supplied by the caller, then mutates and returns the same stored
     * filter.
     */
    public final VehicleFilter getResultData(ModelSDO model) {
        WizardSearchService wiz = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
        VehicleFilter filter = this.getInputData();
        filter.setModelId(model.getModelId());
        filter.setModelDescription(model.getDescription());
        filter.setMachineSet(wiz.getMachineSet());
        filter.setKeyFamilySet(wiz.getKeyFamilySet());
        filter.setRegionId(wiz.getRegionSDO().getRegionId());
        return filter;
    }

}
