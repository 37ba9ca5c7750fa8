package com.dranolix.mobile.app.data.search.advanced;

import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.advanced.domain.YearRangeResultSDO;
import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelWithBrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.List;

/**
 * Contract for a filter-based search in which one AdvancedSearchModel is both the wizard input and
 * the result. Callers set filter values such as region, cylinder manufacturer, key type, vehicle
 * or key blank, ask the getCompatible methods for option lists, then call applyFilter, loadResults
 * or loadModel to get SerialNumberResultSDO rows. removeFilter clears one choice by its
 * AdvancedSearchAvailableFilterType, and removeAllFilter clears every choice.
 */
public interface AdvancedSearch extends DefaultWizardSearch<AdvancedSearchModel, AdvancedSearchModel> {
	public boolean isLikeSearch();
	public void setLikeSearch(boolean likeSearch);
	
	boolean hasFilters();

	/**
	 * This method is redeclared without a throws clause, so implementations cannot throw checked
	 * exceptions from it.
	 */
	AdvancedSearchModel getResultData();

	void reset();

	public RegionSDO getRegion();

	public void setRegion(RegionSDO region);

	/**
	 * Interface fields are implicitly public static final, so every implementation shares these
	 * limits.
	 */
	int MAX_NUMBER_RESULT = 100;
	int CODE_MIN_TIMEOUT = 800;

	/**
	 * Each getCompatible method declares RemoteServiceException, so callers must handle a remote
	 * failure while filling option lists.
	 */
	public List<RegionSDO> getCompatibleRegions() throws RemoteServiceException;

	public List<CylinderResultSDO> getCompatibleCylinderManufacturers() throws RemoteServiceException;

	public List<KeyTypeResultSDO> getCompatibleKeyTypes() throws RemoteServiceException;

	public List<String> getCompatibleLockSystems() throws RemoteServiceException;

	public List<CardResultSDO> getCompatibleCardInstances(AliasTypeSDO model) throws RemoteServiceException;

	public List<String> getCompatibleAxisCuts() throws RemoteServiceException;

	public List<BrandSDO> getCompatibleVehicleBrands() throws RemoteServiceException;

	public List<ModelWithBrandSDO> getCompatibleVehicleModels() throws RemoteServiceException;

	public List<YearRangeResultSDO> getCompatibleVehicleYearRange() throws RemoteServiceException;

	public List<KeyBlankManufacturerDataResultSDO> getCompatibleKeyblankManufacturers() throws RemoteServiceException;

	public List<KeyBlankSDO> getCompatibleKeyblanks() throws RemoteServiceException;

	/**
	 * Takes the region as a plain id and the cylinder manufacturer as a plain code, together with
	 * a RegionSDO.
	 */
	void setDefaults(int regionId, String cylinderManufacturerCode, RegionSDO machineRegion);

	public Integer getNumberOfResults();

	/**
	 * Has the same signature as the final setter in DefaultSearch, so a DefaultSearch subclass
	 * meets this requirement through inheritance.
	 */
	public void setSelectedRowId(Integer id);

	public boolean removeFilter(AdvancedSearchAvailableFilterType type);

	public boolean removeAllFilter();

	public String getCode();

	public void setAxisCuts(String axisCuts);

	public String getAxisCuts();

	public void setVehicleBrand(BrandSDO vehicleBrand);

	public void setVehicleModel(ModelWithBrandSDO vehicleModel);

	void setYear(Integer vehicleYear);

	public void setKeyblankManufacturer(KeyBlankManufacturerDataResultSDO keyblankManufacturer);

	public void setKeyblank(KeyBlankSDO keyblank);

	public void setCylinderManufacturer(CylinderResultSDO value); 

	public CylinderResultSDO getCylinderManufacturer ();

	public CardResultSDO getCardInstance();
	
	public void setCardInstance(CardResultSDO card);


	/**
	 * Unlike the other setters, this one takes a selected flag along with the value.
	 */
	public void setLockSystem(String lockSystem, boolean selected);
	public void setAliasType(AliasTypeSDO value) ;

	public void setKeyType(KeyTypeResultSDO key) ;

	public void setCodeMatchAndSerialNumber(String code,
			List<CodeMatchAndSerialNumberSDO> result);

	/**
	 * Overload of the two-argument form that also passes one chosen match from the list.
	 */
	public void setCodeMatchAndSerialNumber(String code,
			List<CodeMatchAndSerialNumberSDO> result,
			CodeMatchAndSerialNumberSDO match);

	public Integer getYear();

	public BrandSDO getVehicleBrand();

	public ModelWithBrandSDO getVehicleModel();

	public KeyBlankManufacturerDataResultSDO getKeyblankManufacturer();

	public KeyBlankSDO getKeyblank();

	public void setService(DataService dataService);

	public KeyTypeResultSDO getKeyType();

	public List<CodeMatchAndSerialNumberSDO> codeSearch(String code) throws RemoteServiceException;

	/**
	 * loadResults and loadModel share one signature. loadModel matches DefaultSearch.loadModel
	 * with SerialNumberResultSDO rows, but here it is implicitly public.
	 */
	List<SerialNumberResultSDO> loadResults() throws ApiException, RemoteServiceException;

	List<SerialNumberResultSDO> loadModel() throws ApiException, RemoteServiceException;

	public List<AdvancedSearchFilter> toFiltersList();

	/**
	 * Declares RemoteServiceException, so applying filters can fail remotely and callers must
	 * handle that.
	 */
	boolean applyFilter() throws RemoteServiceException;

	public String getLockSystem();

	AdvancedSearchModel getModel();

	/**
	 * Another implicitly public static final constant, declared apart from the other two.
	 */
	int CODE_MIN_CHAR_NUMBER = 2;
}
