package com.dranolix.mobile.app.data.search.advanced;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.remote.service.data.DataService;

/**
 * advanced search factory
 * <p>
 * it hides code details of the object to be genearted
 * </p>
 */
public class AdvancedSearchFactory {

    /**
     * The service is assigned before the input data. Each call builds a fresh, empty model, so no
     * filter state carries over between searches.
     */
    private static AdvancedSearch create(DataService service) {
        AdvancedSearch result = new AdvancedSearchDefault();

        // assegnare il service attivo
        result.setService(service);

        // TODO creare un empty oppure get previus
        result.setInputData(new AdvancedSearchModel());

        return result;
    }

    public static AdvancedSearch create() {
        // The data service is read from the current machine context each time create() is called.
        DataService service = MainContext.getInstance().getCurrentMachineContext().getServices().getDataService();
        return create(service);
    }

}
