package com.dranolix.mobile.app.data.search.advanced;

/**
 * Each constant names one filter criterion, passed to AdvancedSearch.removeFilter to clear just
 * that one.
 */
public enum AdvancedSearchAvailableFilterType {
	/**Search by Region*/
	Region,
	/**Search by KeyType*/
	KeyType,
	/**Search by Manufacturer*/
	CylinderManufacturer,
	/**Search by LockSystem*/
	LockSystem,
	/**Search by Card Instace*/
	CardInstance,
	/**Search by AxisCuts*/
	AxisCuts,
	/**Search by Code*/
	Code,
	/**Search by Keyblank Manufacturer*/
	KeyblankManufacturer,
	/**Search by Keyblank */
	Keyblank,
	/**Search by Vehicle Manufacturer */
	VehicleManufacturer,
	/**Search by Vehicle Model */
	VehicleModel,
	/**Search by Vehicle Year */
	VehicleYear,
	/**Search by SNAlias */
	AliasType
}
