/*
 * Builds the same region, machine set and key family filter as CylinderSearch, but sends it to the
 * preferences service to list the preferred cylinder brands instead of all cylinders. The selected
 * row is the wizard result. This class declares no constructor, so its default public constructor
 * lets callers create it directly without a factory.
 */
package com.dranolix.mobile.app.data.search.cylinder;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearchList;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.List;

public class PreferredCylinderSearch
        extends DefaultSearchList<CylinderResultSDO, Object, CylinderResultSDO>
        implements DefaultWizardSearch<Object, CylinderResultSDO> {

    @Override
    public List<CylinderResultSDO> loadModel() throws ApiException, RemoteServiceException {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        WizardSearchService wiz = machineContext.getServices().getWizardSearchService();
        CylinderFilter cylinderFilter = new CylinderFilter();
        // The wizard service must already hold a region, or this call throws a
        // NullPointerException.
        cylinderFilter.setRegionId(wiz.getRegionSDO().getRegionId());
        cylinderFilter.setMachineSet(wiz.getMachineSet());
        cylinderFilter.setKeyFamilySet(wiz.getKeyFamilySet());
        // The preferences service is reached through the main context's services, not through the
        // machine services used to get the wizard service.
        return machineContext
                .getMainContext()
                .getMainServices()
                .getPreferencesService()
                .getPreferredCylinderBrand(cylinderFilter);
    }

    @Override
    public String resultToString(CylinderResultSDO cur) {
        return cur.getDescription();
    }

    @Override
    public CylinderResultSDO getResultData() {
        // The row type and the result type match, so the selection is passed on unchanged.
        return this.getSelectedRow();
    }
}
