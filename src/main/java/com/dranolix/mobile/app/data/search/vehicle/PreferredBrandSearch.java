/*
 * Abstract preferred-brand step. loadModel builds a machine-specific VehicleFilter through the
 * subclass, fills it from the wizard state and stores it as input data. It then asks the
 * preferences service, reached through the main context, for the preferred brands that match it.
 * Choosing a brand writes it into that stored filter and clears the model fields for the following
 * step. Because both getResultData overloads cast the stored input, loadModel has to run first.
 */
package com.dranolix.mobile.app.data.search.vehicle;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.List;

/**
 * Search dei preferiti da implementare da parte di Moto/Auto
 *
 */
public abstract class PreferredBrandSearch extends DefaultSearchList<BrandSDO, Object, VehicleFilter> implements DefaultWizardSearch<Object, VehicleFilter> {

    /**
     * Costruttore
     */
    protected PreferredBrandSearch() {
        super();
    }

    /**
     * Carica i preferiti
     */
    public final List<BrandSDO> loadModel() throws ApiException, RemoteServiceException {

        // recupero i filtri dalla macchina selezionata
        int regionId = this.getRegionId();
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        WizardSearchService wiz = machineContext.getServices().getWizardSearchService();
        // creo il filtro e lo setto dove serve
        VehicleFilter filter = createFilterSpecific();
        // Key families and machines come from the wizard, while the region is taken from this
        // search's getRegionId.
        filter.setKeyFamilySet(wiz.getKeyFamilySet());
        filter.setMachineSet(wiz.getMachineSet());
        filter.setRegionId(regionId);
        // The filter is kept as input data so the getResultData overloads can read it back.
        this.setInputData(filter);
        // recupero i brands preferiti
        return machineContext.getMainContext().getMainServices().getPreferencesService().getPreferredBrand(filter);
    }

    /**
     * Risultato della ricerca
     */
    @Override
    public final VehicleFilter getResultData() {
        WizardSearchService wiz = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
        BrandSDO row = this.getSelectedRow();
        // This relies on loadModel having stored a VehicleFilter, and the subclass's
        // getSelectedRow must return a row because its fields are read next.
        VehicleFilter filter = (VehicleFilter) this.getInputData();
        filter.setBrandId(row.getBrandId());
        filter.setBrandDescription(row.getDescription());
        // Nulling the model stops a model tied to a previously chosen brand from reaching the
        // model step.
        filter.setModelId(null);
        filter.setModelDescription(null);
        filter.setMachineSet(wiz.getMachineSet());
        filter.setKeyFamilySet(wiz.getKeyFamilySet());
        filter.setRegionId(wiz.getRegionSDO().getRegionId());
        return filter;
    }

    /**
     * This overload makes the same update for a brand passed in directly, for callers that do not
     * go through the selected row.
     */
    public final VehicleFilter getResultData(BrandSDO brand) {
        WizardSearchService wiz = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
        VehicleFilter filter = (VehicleFilter) this.getInputData();
        filter.setBrandId(brand.getBrandId());
        filter.setBrandDescription(brand.getDescription());
        filter.setModelId(null);
        filter.setModelDescription(null);
        filter.setMachineSet(wiz.getMachineSet());
        filter.setKeyFamilySet(wiz.getKeyFamilySet());
        filter.setRegionId(wiz.getRegionSDO().getRegionId());
        return filter;
    }

    /**
     * Converte la riga selezionata dallo spinner in stringa
     */
    public String resultToString(BrandSDO row) {
        // Only the description is used as the text shown for each row.
        return row.getDescription();
    }

    /**
     * Deve ritornare un filtro specifico per il tipo di macchina
     *
     * @return
     */
    protected abstract VehicleFilter createFilterSpecific();

    /**
     * Brand preferito selezionato
     *
     * @return
     */
    @Override
    public abstract BrandSDO getSelectedRow();

}
