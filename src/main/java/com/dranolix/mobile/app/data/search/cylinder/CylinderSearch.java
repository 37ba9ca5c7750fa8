/*
 * Lists cylinders for the wizard's current region, machine set and key family set, and hands back
 * the selected row as the wizard result. The query filter is built from the wizard service on the
 * current machine context, not from the input data, so the input type is left as Object. The
 * protected constructor means instances come from CylinderSearchFactory.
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

public class CylinderSearch
        extends DefaultSearchList<CylinderResultSDO, Object, CylinderResultSDO>
        implements DefaultWizardSearch<Object, CylinderResultSDO> {

    protected CylinderSearch() {
        // nop
    }

    @Override
    public List<CylinderResultSDO> loadModel() throws ApiException, RemoteServiceException {
        // The context is looked up on each load, so the filter reflects the wizard state at the
        // time the list is refreshed.
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        WizardSearchService wiz = machineContext.getServices().getWizardSearchService();
        CylinderFilter cylinderFilter = new CylinderFilter();
        // The wizard service must already hold a region; if getRegionSDO returns null, this line
        // throws a NullPointerException.
        cylinderFilter.setRegionId(wiz.getRegionSDO().getRegionId());
        cylinderFilter.setMachineSet(wiz.getMachineSet());
        cylinderFilter.setKeyFamilySet(wiz.getKeyFamilySet());
        return machineContext.getServices().getDataService().getAllCylinder(cylinderFilter);
    }

    @Override
    public String resultToString(CylinderResultSDO cur) {
        return cur.getDescription();
    }

    @Override
    public CylinderResultSDO getResultData() {
        // The result type matches the row type, so the chosen cylinder row is returned unchanged.
        return this.getSelectedRow();
    }
}
