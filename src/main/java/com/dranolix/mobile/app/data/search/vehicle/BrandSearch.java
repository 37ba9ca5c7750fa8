/*
 * Abstract brand step of a vehicle wizard. loadModel asks the subclass for a machine-specific
 * VehicleFilter, fills it from the current machine context's wizard service, stores it as input
 * data and fetches the matching brands from the data service. When a brand is picked,
 * getResultData writes it into that same stored filter and clears any model. loadModel must
 * therefore run before either getResultData overload, and subclasses supply both the filter and
 * the selected row.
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
 * Search per brand personalizzata da implementare da parte di Moto/Auto
 *
 */
public abstract class BrandSearch extends DefaultSearchList<BrandSDO, Object, VehicleFilter>
        implements DefaultWizardSearch<Object, VehicleFilter> {


    /**
     * Costruttore
     */
    protected BrandSearch() {
        super();
    }

    /**
     * Carica i modelli
     */
    @Override
    public final List<BrandSDO> loadModel() throws ApiException, RemoteServiceException {

        // recupero i filtri dalla macchina selezionata
        int regionId = this.getRegionId();
        // The machine context is looked up again on each call, so the services used are those of
        // whichever machine is current at that moment.
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        WizardSearchService wiz = machineContext.getServices().getWizardSearchService();
        // creo il filtro e lo setto dove serve
        VehicleFilter filter = createFilterSpecific();
        // Key families and machines come from the wizard state, while the region comes from this
        // search's own getRegionId.
        filter.setKeyFamilySet(wiz.getKeyFamilySet());
        filter.setMachineSet(wiz.getMachineSet());
        filter.setRegionId(regionId);
        // Storing the filter here is what lets getResultData cast getInputData back to
        // VehicleFilter and extend it.
        this.setInputData(filter);
        // recupero i brands
        return machineContext.getServices().getDataService().getBrandsByFilter(filter);
    }

    /**
     * Risultato della ricerca
     */
    @Override
    public final VehicleFilter getResultData() {
        WizardSearchService wiz = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
        BrandSDO row = this.getSelectedRow();
        // The cast holds only after loadModel has set the input data, and the selected row must be
        // non-null because its fields are read next.
        VehicleFilter filter = (VehicleFilter) this.getInputData();
        filter.setBrandId(row.getBrandId());
        filter.setBrandDescription(row.getDescription());
        // Clearing the model keeps a model chosen for an earlier brand from carrying over after a
        // brand change.
        filter.setModelId(null);
        filter.setModelDescription(null);
        filter.setMachineSet(wiz.getMachineSet());
        filter.setKeyFamilySet(wiz.getKeyFamilySet());
        filter.setRegionId(wiz.getRegionSDO().getRegionId());
        return filter;
    }

    /**
     * This overload makes the same update for a brand passed in by the caller instead of the
     * selected row.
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
     * Converte la riga da oggetto a stringa, da utilizzare nell'autocompletamento
     */
    @Override
    public String resultToString(BrandSDO row) {
        return row.getDescription();
    }

    /**
     * Deve ritornare un filtro specifico per il tipo di macchina
     *
     * @return
     */
    protected abstract VehicleFilter createFilterSpecific();

    /**
     * Marca selezionata
     *
     * @return
     */
    @Override
    public abstract BrandSDO getSelectedRow();

}
