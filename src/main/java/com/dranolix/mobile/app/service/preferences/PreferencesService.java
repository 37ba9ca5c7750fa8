/*
 * Declares the operations for a user's preferred vehicle brands, kept as separate car and
 * motorcycle lists, and preferred cylinder results. Each add and remove returns the resulting
 * list, and load fills the lists.
 */
package com.dranolix.mobile.app.service.preferences;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

import java.util.List;

public interface PreferencesService extends Service {
	
	void load();
	
	/**
	 * In PreferencesBaseService the filter's vehicle type id picks the list: 1 selects cars, 2
	 * selects motorcycles, and any other id gives null.
	 */
	List<BrandSDO> getPreferredBrand(VehicleFilter vehicleFilter);
	
	List<BrandSDO> getPreferredCarBrand(VehicleFilter vehicleFilter);
	
	List<BrandSDO> getPreferredMotoBrand(VehicleFilter vehicleFilter);
	
	List<CylinderResultSDO> getPreferredCylinderBrand(CylinderFilter cylinderFilter);
	
	List<BrandSDO> addPreferredBrand(VehicleFilter vehicleFilter, BrandSDO newBrand);

	List<BrandSDO> addPreferredCarBrand(BrandSDO newBrand);
	
	List<BrandSDO> addPreferredMotoBrand(BrandSDO newBrand);
	
	List<CylinderResultSDO> addPreferredCylinderBrand(CylinderResultSDO newCylinder);
	
	List<BrandSDO> removePreferredBrand(VehicleFilter vehicleFilter, BrandSDO brand);
	
	List<BrandSDO> removePreferredCarBrand(BrandSDO brand);
	
	List<BrandSDO> removePreferredMotoBrand(BrandSDO brand);
	
	List<CylinderResultSDO> removePreferredCylinderBrand(CylinderResultSDO cylinder);
	
}
