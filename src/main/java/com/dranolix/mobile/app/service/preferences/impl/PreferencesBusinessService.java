/*
 * Supplies real data for the preferences service. Default preferred car brands, motorcycle brands
 * and cylinders come from fetching the full list from the machine services' data service and
 * keeping only entries whose ids appear in fixed DefaultPreferences arrays. The user's own choices
 * are saved and read back as JSON strings, one key per category, through the base class's save,
 * loadString and JSON conversion helpers. Car defaults depend on the filter's region; the other
 * two categories use one array each.
 */
package com.dranolix.mobile.app.service.preferences.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.conf.preferences.DefaultPreferences;
import com.dranolix.mobile.app.service.MachineServices;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.preferences.PreferencesService;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class PreferencesBusinessService extends PreferencesBaseService
        implements PreferencesService {

    protected PreferencesBusinessService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
    }

    /**
     * Alternate constructor taking an Android Context instead of MainContext; both pass their
     * arguments unchanged to the base class.
     */
    protected PreferencesBusinessService(Context context, boolean debugMode) {
        super(context, debugMode);
    }

    @Override
    protected List<BrandSDO> getDefaultPreferredCarBrand(VehicleFilter vehicleFilter) {

        // Region id 50 selects the separate car brand array; any other region id falls back to the
        // general array.
        if (vehicleFilter.getRegionId() == 50) {
            //USA
            return getDefaultPreferredBrand(vehicleFilter,
                    DefaultPreferences.defaultPreferredCarBrandUSA);
        }
        else
            return getDefaultPreferredBrand(vehicleFilter,
                DefaultPreferences.defaultPreferredCarBrand);
    }

    @Override
    protected List<BrandSDO> getDefaultPreferredMotoBrand(VehicleFilter vehicleFilter) {
        return getDefaultPreferredBrand(vehicleFilter,
                DefaultPreferences.defaultPreferredMotoBrand);
    }

    @Override
    protected List<CylinderResultSDO> getDefaultPreferredCylinder(CylinderFilter cylinderFilter) {
        return getDefaultPreferredCylinder(cylinderFilter, DefaultPreferences.defaultPreferredCylinder);
    }

    /**
     * Returns the cylinders whose ids are listed, or null when there are no machine services or
     * the data service throws RemoteServiceException; an empty list means nothing matched.
     */
    protected List<CylinderResultSDO> getDefaultPreferredCylinder(CylinderFilter cylinderFilter, int[] cylinderIds) {

        MachineServices machineServices = getMachineServices();
        if (machineServices != null) {
            DataService dataService = machineServices.getDataService();
            try {
                List<CylinderResultSDO> allCylinder = dataService.getAllCylinder(cylinderFilter);
                List<CylinderResultSDO> preferredCylinder = new ArrayList<CylinderResultSDO>();
                // The outer loop runs over the wanted ids, so the result follows the id array's
                // order: ids {3, 1} against server cylinders [1, 2, 3] give [3, 1]; ids missing on
                // the server are skipped, and repeated ids or entries add duplicates.
                for (int id : cylinderIds) {
                    for (CylinderResultSDO cylinder : allCylinder) {
                        if (cylinder.getId() == id) {
                            preferredCylinder.add(cylinder);

                        }
                    }
                }
                return preferredCylinder;
            } catch (RemoteServiceException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private List<BrandSDO> getDefaultPreferredBrand(VehicleFilter vehicleFilter, int[] brandIds) {

        // Same matching as the cylinder method, but by brand id: the result keeps the order of
        // brandIds and is null, not empty, when services are absent or the remote call fails.
        MachineServices machineServices = getMachineServices();
        if (machineServices != null) {
            DataService dataService = machineServices.getDataService();

            try {
                List<BrandSDO> allVehicleBrands = dataService.getBrandsByFilter(vehicleFilter);

                List<BrandSDO> preferredBrand = new ArrayList<BrandSDO>();

                for (int id : brandIds) {
                    for (BrandSDO brand : allVehicleBrands) {
                        if (brand.getBrandId() == id) {
                            preferredBrand.add(brand);
                        }
                    }
                }
                return preferredBrand;

            } catch (RemoteServiceException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    @Override
    protected List<BrandSDO> loadPreferredCarBrand() {

        // Reads the JSON string that savePreferredCarBrand writes under the same key, so the two
        // must use the same key.
        return jsonToBrandList(loadString(PREFERRED_CAR_BRAND_KEY));

    }

    @Override
    protected List<BrandSDO> loadPreferredMotoBrand() {

        return jsonToBrandList(loadString(PREFERRED_MOTO_BRAND_KEY));

    }

    @Override
    protected List<CylinderResultSDO> loadPreferredCylinder() {

        return jsonToCylinderList(loadString(PREFERRED_CYLINDER));
    }

    @Override
    protected void savePreferredCarBrand(List<BrandSDO> brandList) {

        save(PREFERRED_CAR_BRAND_KEY, brandListToJson(brandList));

    }

    @Override
    protected void savePreferredMotoBrand(List<BrandSDO> brandList) {

        save(PREFERRED_MOTO_BRAND_KEY, brandListToJson(brandList));

    }

    @Override
    protected void savePreferredCylinder(List<CylinderResultSDO> cylinderList) {

        // Cylinder choices go under PREFERRED_CYLINDER, the key loadPreferredCylinder reads back.
        save(PREFERRED_CYLINDER, cylinderListToJson(cylinderList));

    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }
}
