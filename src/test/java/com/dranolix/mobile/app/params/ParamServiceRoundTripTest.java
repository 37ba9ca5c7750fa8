/*
 * Checks typed parameters as the app's ParamService keeps them. Values are read with their type's
 * getter and edited in place on the returned objects. They are saved through saveParametersChanged
 * and then read again by a new ParamBusinessService, so the check covers what was stored, not the
 * edited objects. Another test puts a ChangeParamHandler on the service and checks that a save
 * reports the changed key to it. A separate test asks for preferred brands with no machine
 * connected.
 */
package com.dranolix.mobile.app.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.conf.params.DefaultCommonParam;
import com.dranolix.mobile.app.params.handler.ChangeParamHandler;
import com.dranolix.mobile.app.service.params.ParamReturnType;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.params.impl.ParamBusinessService;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Typed parameters through the app's ParamService as the settings screen saves them: the listed
 * params are edited in place, only changed values are saved, and a new service reads them back
 * from the stored preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ParamServiceRoundTripTest {

    @Test
    public void editedIntAndBooleanParamsAreSavedAndReadBack() {
        // The context is built on the plain Robolectric application, and its ParamService is the
        // one the rest of the app uses.
        MainContext mainContext = MainContext.getInstance(RuntimeEnvironment.getApplication());
        ParamService params = mainContext.getMainServices().getParamService();

        ParamInt region = params.getParameterInt(KdtParamKey.defaultRegionId);
        ParamBoolean autoConnect = params.getParameterBoolean(KdtParamKey.lastUsedAutoConnect);
        // Before any edit, the region reads as DefaultCommonParam's default.
        assertEquals(Integer.valueOf(DefaultCommonParam.defaultRegionId), region.getValue());

        region.setValue(7);
        autoConnect.setValue(true);
        // Both edited objects go in one list, and the save reports SAVE_OK.
        assertEquals(ParamReturnType.SAVE_OK, params.saveParametersChanged(Arrays.asList(region, autoConnect)));

        // A second service on the same context loads from storage, so these reads show what the
        // save wrote.
        ParamService reread = new ParamBusinessService(mainContext, false);
        assertEquals(Integer.valueOf(7), reread.getParameterInt(KdtParamKey.defaultRegionId).getValue());
        assertTrue(reread.getParameterBoolean(KdtParamKey.lastUsedAutoConnect).getValue());
        // a key asked for under another type gives null
        assertNull(reread.getParameterBoolean(KdtParamKey.defaultRegionId));
    }

    @Test
    public void preferredBrandsWithoutAMachineAreAnEmptyList() {
        VehicleFilter cars = new VehicleFilter();
        // Vehicle type 1 is set on an otherwise empty filter.
        cars.setVehicleTypeId(1);
        // no machine connected: the default brands cannot be fetched
        assertTrue(MainContext.getInstance(RuntimeEnvironment.getApplication()).getMainServices()
                .getPreferencesService().getPreferredBrand(cars).isEmpty());
    }

    @Test
    public void aChangedParamIsReportedToTheChangeHandlers() {
        MainContext mainContext = MainContext.getInstance(RuntimeEnvironment.getApplication());
        final List<IParamKey> reported = new ArrayList<>();
        // A new service is used here so the handler list belongs to this test only.
        ParamBusinessService params = new ParamBusinessService(mainContext, false);
        params.setChangeParamHandler(Collections.singletonList(new ChangeParamHandler() {
            public List<IParamKey> getMonitoredParams() { return new ArrayList<>(); }
            public void handle(boolean pForLoad) { }
            // Only the two-argument handle collects keys. Its list of modified params is what the
            // assertion reads.
            public void handle(boolean pForLoad, List<IParamKey> pModifiedParams) { reported.addAll(pModifiedParams); }
            public int getHandleCount() { return 0; }
        }));

        ParamInt region = params.getParameterInt(KdtParamKey.defaultRegionId);
        // Adding 1 to the current value makes sure it differs from the stored one, whatever that
        // is.
        region.setValue(region.getValue() + 1);
        params.saveParametersChanged(Collections.singletonList(region));

        assertTrue(reported.contains(KdtParamKey.defaultRegionId));
    }
}
