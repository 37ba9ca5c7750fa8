/*
 * Declares the lookups a remote data service offers: alias types, vehicle brands, models and
 * series, key blanks and their manufacturers, regions, code and bitting conversions, serial
 * numbers, cards, cylinders and licenced ids. It also declares advanced-search state setters, a
 * cache reset and a database version query. Most methods throw RemoteServiceException.
 * getCompatibleCodes, the three licence lookups and getDatabaseVersion throw
 * RemoteWsServiceException instead, while init, getVehicleTypes, the two advanced-search setters
 * and resetCache declare no checked exception.
 */
package com.dranolix.remote.service.data;

import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.advanced.domain.YearRangeResultSDO;
import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.info.domain.DatabaseVersionSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankDetailsSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerFilter;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerKeyBlankFilter;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberPreviewResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.domain.ModelWithBrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.RemoteService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;

import java.util.List;
import java.util.Map;

public interface DataService extends RemoteService {

    /**
     * Declares no checked exception, unlike nearly every lookup below.
     */
    void init();

    /**
     * Redeclared so that callers holding a DataService see RemoteServiceException as its checked
     * exception.
     */
    @Override
    boolean isAvailable() throws RemoteServiceException;

    List<AliasTypeSDO> getAliasType() throws RemoteServiceException;

    /**
     * The id is a primitive int, so unlike the Integer ids elsewhere in this interface it cannot
     * be null.
     */
    AliasTypeSDO getAliasTypeById(int id) throws RemoteServiceException;

    // Brand/Model/Series queries

    List<BrandSDO> getBrandsByFilter(VehicleFilter filter) throws RemoteServiceException;

    /**
     * Brands, models and series years all take the same VehicleFilter type.
     */
    List<ModelSDO> getModelsByFilter(VehicleFilter filter) throws RemoteServiceException;

    List<SeriesYearSDO> getSeriesYearByFilter(VehicleFilter filter) throws RemoteServiceException;

    // KeyBlank

    List<KeyBlankSDO> getAllKeyBlank(KeyBlankFilter filter, boolean requestDetails)
            throws RemoteServiceException;

	/**
	 * Both arguments are boxed and may be null; details is a Boolean here, whereas getAllKeyBlank
	 * takes a primitive requestDetails.
	 */
	KeyBlankSDO getKeyBlankById(Integer idKey, Boolean details) throws RemoteServiceException;

    KeyBlankDetailsSDO getKeyBlankDetails(Integer idKey) throws RemoteServiceException;

    /**
     * Manufacturers are looked up with a ManufacturerFilter, and their key blanks with a separate
     * ManufacturerKeyBlankFilter.
     */
    List<KeyBlankManufacturerSDO> getManufacturerBySerialAlias(ManufacturerFilter filter)
            throws RemoteServiceException;

	List<KeyBlankSDO> getKeyBlankByManufacturerId(ManufacturerKeyBlankFilter filter)
            throws RemoteServiceException;

	/**
	 * Takes a primitive int id, unlike the boxed regionId passed to codeSearch.
	 */
	RegionSDO getRegionById(int id) throws RemoteServiceException;

    List<RegionSDO> getAllRegions() throws RemoteServiceException;

	List<RegionSDO> getCompatibleRegions() throws RemoteServiceException;

	/**
	 * regionId, aliasTypeId and seriesId are boxed and so may be null.
	 */
	List<CodeMatchAndSerialNumberSDO> codeSearch(
		String code, String machineSet, String keyFamily, Integer regionId,
		Integer aliasTypeId, Integer seriesId) throws RemoteServiceException;

	/**
	 * seriesId is boxed here as well, so it may be null.
	 */
	CodeMatchAndBittingsSDO getBittingsFromCode(String code, Integer seriesId)
            throws RemoteServiceException;

	/**
	 * seriesId is an Integer, so it may be null.
	 */
	List<BittingValidMatchSDO> getCodeFromBittings(
		String bittings, Integer seriesId)
            throws RemoteServiceException;

	/**
	 * Shares the SerialNumberFilter type with getAllSerialNumber, getSerialNumberByCylinder,
	 * findSerialNumberById and getSerialNumberByKeyBlank.
	 */
	List<SerialNumberResultSDO> getResultsAdvancedSearch(SerialNumberFilter filter)
            throws RemoteServiceException;

    // Card

	List<SerialNumberResultSDO> getSerialNumberByCard(CardFilter filter) throws RemoteServiceException;

	/**
	 * Returns a single card for the filter, whereas getAllCards returns a list for the same filter
	 * type.
	 */
	CardResultSDO findCardByFilter(CardFilter filter) throws RemoteServiceException;

    List<CylinderResultSDO> getCompatibleCylinderManufacturers() throws RemoteServiceException;

	List<CardResultSDO> getAllCards(CardFilter filter) throws RemoteServiceException;

	List<CylinderResultSDO> getAllCylinder(CylinderFilter filter)
            throws RemoteServiceException;

    /**
     * Declares no checked exception, unlike the other lookups around it.
     */
    @SuppressWarnings("unused")
    List<Integer> getVehicleTypes();

	// Valid&Compatible

	List<CodeMatchAndSerialNumberSDO> getCompatibleCodes(AliasTypeSDO filter, String serialNumber)
            throws RemoteWsServiceException;

	List<SerialNumberResultSDO> getAllSerialNumber(SerialNumberFilter filter)
            throws RemoteServiceException;

	List<SerialNumberPreviewResultSDO> getSerialNumberByCylinder(SerialNumberFilter filter)
            throws RemoteServiceException;

	/**
	 * A single result is looked up through a whole SerialNumberFilter rather than a bare id.
	 */
	SerialNumberResultSDO findSerialNumberById(SerialNumberFilter filter) throws RemoteServiceException;

	List<SerialNumberResultSDO> getSerialNumberByKeyBlank(SerialNumberFilter filter)
            throws RemoteServiceException;

	List<KeyTypeResultSDO> getCompatibleKeyTypes() throws RemoteServiceException;

    @SuppressWarnings("unused")
	List<String> getCompatibleLockSystems() throws RemoteServiceException;

    /**
     * codeId is boxed and may be null; the same holds for getCompatibleKeyblanks.
     */
    @SuppressWarnings("unused")
	List<KeyBlankManufacturerDataResultSDO> getCompatibleKeyblankManufacturers(Integer codeId)
            throws RemoteServiceException;

    @SuppressWarnings("unused")
	List<KeyBlankSDO> getCompatibleKeyblanks(Integer codeId)
            throws RemoteServiceException;

    @SuppressWarnings("unused")
	List<String> getCompatibleAxisCuts() throws RemoteServiceException;

    List<BrandSDO> getCompatibleVehicleBrands() throws RemoteServiceException;

    List<CardResultSDO> getCompatibleCardInstances(AliasTypeSDO alias) throws RemoteServiceException;

    List<ModelWithBrandSDO> getCompatibleVehicleModels() throws RemoteServiceException;

    List<YearRangeResultSDO> getCompatibleVehicleYearRange() throws RemoteServiceException;

	// ADVANCED SEARCH

	void setDefautsAdvancedSearch(String machineSet, String keyFamilySet, Integer regionId);
	/**
	 * Returns a boxed Integer, which may be null; listFilters carries the AdvancedSearchFilter
	 * entries together with the force flag.
	 */
	Integer setCurrentAdvancedSearch(String machineSet, String keyFamilySet, Integer regionId, 
		List<AdvancedSearchFilter> listFilters, boolean force) throws RemoteServiceException;
	boolean resetAdvancedSearch();

	// LICENCED

	Map<Integer, ValueTypeSDO> getAllLicencedSeriesId(String lockingSystemName)
			throws RemoteWsServiceException;
	Map<Integer, ValueTypeSDO> getAllLicencedCardInstanceId(String lockingSystemName)
            throws RemoteWsServiceException;
    Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndCardInstanceId(String lockingSystemName)
			throws RemoteWsServiceException;

	// OTHERS
	boolean resetCache();

	/**
	 * machineSet is passed to the lookup.
	 */
	DatabaseVersionSDO getDatabaseVersion(String machineSet) throws RemoteWsServiceException;

}
