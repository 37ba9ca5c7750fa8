/*
 * Gives callers one object for remote data lookups. The constructor builds one sub-service per
 * area (alias types, regions, vehicles, cylinders, serial numbers, codes, key-blank manufacturers,
 * key blanks, cards) from the client and log it receives, and most query methods pass their
 * arguments straight to one of them. Vehicle queries go through a business service wired with
 * separate make, model and series-year services; this object also keeps those three so that cache
 * resets can reach them. The alias-type and region lookups by id scan the full list fetched from
 * their service. resetCache and destroy fan out to the sub-services, so they rely on the
 * constructor having filled every field.
 */
package com.dranolix.remote.service.data.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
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
import com.dranolix.remote.service.SdkwServiceBase;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.card.CardService;
import com.dranolix.remote.service.search.card.impl.CardSdkwService;
import com.dranolix.remote.service.search.code.CodeService;
import com.dranolix.remote.service.search.code.impl.CodeSdkwService;
import com.dranolix.remote.service.search.cylinder.CylinderService;
import com.dranolix.remote.service.search.cylinder.impl.CylinderSdkwService;
import com.dranolix.remote.service.search.keyblank.KeyBlankService;
import com.dranolix.remote.service.search.keyblank.impl.KeyBlankSdkwService;
import com.dranolix.remote.service.search.keyblankmanufacturer.KeyBlankManufacturerService;
import com.dranolix.remote.service.search.keyblankmanufacturer.impl.KeyBlankManufacturerSdkwService;
import com.dranolix.remote.service.search.sn.AliasTypeService;
import com.dranolix.remote.service.search.sn.SerialNumberService;
import com.dranolix.remote.service.search.sn.impl.AliasTypeSdkwCachedService;
import com.dranolix.remote.service.search.sn.impl.SerialNumberSdkwService;
import com.dranolix.remote.service.search.vehicle.MakeService;
import com.dranolix.remote.service.search.vehicle.ModelService;
import com.dranolix.remote.service.search.vehicle.RegionService;
import com.dranolix.remote.service.search.vehicle.SeriesYearService;
import com.dranolix.remote.service.search.vehicle.VehicleService;
import com.dranolix.remote.service.search.vehicle.impl.MakeSdkwService;
import com.dranolix.remote.service.search.vehicle.impl.ModelSdkwService;
import com.dranolix.remote.service.search.vehicle.impl.RegionSdkwCachedService;
import com.dranolix.remote.service.search.vehicle.impl.SeriesYearSdkwService;
import com.dranolix.remote.service.search.vehicle.impl.VehicleBusinessService;

import java.util.List;
import java.util.Map;

/**
 * Holds no query data of its own beyond the sub-service references. Each answer either comes from
 * a sub-service or is returned directly from the method body.
 */
public class DataSdkwService extends SdkwServiceBase implements DataService {

	/**
	 * Returned by the getTAG override, which the base class declares for this class's tag.
	 */
	private static final String TAG = "DataSdkwService";
	private AliasTypeService aliasTypeService;
	private RegionService regionService;
	private VehicleService vehicleService;
	/**
	 * The constructor does not set these three fields directly. createVehicleService assigns them
	 * while wiring the vehicle business service, and resetCache later calls them through these
	 * references.
	 */
	private MakeService makeService;
	private ModelService modelService;
	private SeriesYearService seriesYearService;
	private CylinderService cylinderService;
	private SerialNumberService serialNumberService;
	private CodeService codeService;
	private KeyBlankManufacturerService keyBlankManufacturerService;
	private KeyBlankService keyBlankService;
	private CardService cardService;
	

	/**
	 * Builds each sub-service once, passing each factory the same client and log that the base
	 * class receives. The call to createVehicleService is what fills makeService, modelService and
	 * seriesYearService, so all twelve service fields are set by the time the constructor returns.
	 */
	public DataSdkwService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		super(klRemoteClient, logable);
		aliasTypeService = createAliasTypeService(klRemoteClient, logable);
		regionService = createRegionService(klRemoteClient, logable);
		vehicleService = createVehicleService(klRemoteClient, logable);
		cylinderService = createCylinderService(klRemoteClient, logable);
		serialNumberService = createSerialNumberService(klRemoteClient, logable);
		codeService = createCodeService(klRemoteClient, logable);
		keyBlankManufacturerService = createKeyBlankManufacturerService(klRemoteClient, logable);
		keyBlankService = createKeyBlankService(klRemoteClient, logable);
		cardService = createCardService(klRemoteClient, logable);
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	/**
	 * Chains the results with short-circuit &&, so the first service that reports false stops the
	 * chain and false is returned. For example, if regionService returns false, the make, model,
	 * series-year and all later caches are never asked to reset. Vehicle data is reset through the
	 * make, model and series-year services directly, not through vehicleService.
	 */
	@Override
	public boolean resetCache() {
		return aliasTypeService.resetCache() 
				&& regionService.resetCache()
				&& makeService.resetCache()
				&& modelService.resetCache()
				&& seriesYearService.resetCache()
				&& cylinderService.resetCache()
				&& serialNumberService.resetCache()
				&& codeService.resetCache()
				&& keyBlankManufacturerService.resetCache()
				&& keyBlankService.resetCache()
				&& cardService.resetCache();
	}

	/**
	 * Alias types and regions use the cached service classes; the other factories create the plain
	 * Sdkw implementations.
	 */
	private AliasTypeService createAliasTypeService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new AliasTypeSdkwCachedService(klRemoteClient, logable);
	}
	
	private SerialNumberService createSerialNumberService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new SerialNumberSdkwService(klRemoteClient, logable);
	}
	
	/**
	 * Creates the three vehicle part services, stores them in this object's fields, and injects
	 * those same instances into a VehicleBusinessService. The facade and the business service
	 * therefore share one set of objects. The business service itself is given only the log, not
	 * the remote client.
	 */
	private VehicleService createVehicleService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		makeService = createMakeService(klRemoteClient, logable);
		modelService = createModelSerivce(klRemoteClient, logable);
		seriesYearService = createSeriesYearService(klRemoteClient, logable);
		VehicleBusinessService vehicleBusinessService = new VehicleBusinessService(logable);
		vehicleBusinessService.setMakeService(makeService);
		vehicleBusinessService.setModelService(modelService);
		vehicleBusinessService.setSeriesYearService(seriesYearService);
		return vehicleBusinessService;
	}

	private RegionService createRegionService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new RegionSdkwCachedService(klRemoteClient, logable);
	}
	
	private MakeService createMakeService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new MakeSdkwService(klRemoteClient, logable);
	}
	
	private ModelService createModelSerivce(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new ModelSdkwService(klRemoteClient, logable);
	}
	
	private SeriesYearService createSeriesYearService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new SeriesYearSdkwService(klRemoteClient, logable);
	}

	private CylinderService createCylinderService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new CylinderSdkwService(klRemoteClient, logable);
	}
	
	private KeyBlankService createKeyBlankService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new KeyBlankSdkwService(klRemoteClient, logable);
	}
	
	private KeyBlankManufacturerService createKeyBlankManufacturerService(
			KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new KeyBlankManufacturerSdkwService(klRemoteClient, logable);
	}

	private CodeService createCodeService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new CodeSdkwService(klRemoteClient, logable);
	}
	
	private CardService createCardService(KLRemoteClientExtendedInterface klRemoteClient, Logable logable) {
		return new CardSdkwService(klRemoteClient, logable);
	}
		
	@Override
	public List<AliasTypeSDO> getAliasType() throws RemoteServiceException {
		return aliasTypeService.getAliasType();
	}

	/**
	 * Fetches the whole alias list through getAliasType on every call and scans it in order. It
	 * returns the first entry whose id equals aliasTypeId, or null when none does. With ids 1, 4
	 * and 7, asking for 4 returns the second entry, while asking for 5 walks all three and returns
	 * null. Duplicate ids resolve to the earliest entry.
	 */
	@Override
	public AliasTypeSDO getAliasTypeById(int aliasTypeId) throws RemoteServiceException {
		for (AliasTypeSDO aliasTypeSdo : getAliasType())
		{
			if (aliasTypeSdo.getId() == aliasTypeId)
				return aliasTypeSdo;
		}
		return null;
	}

	@Override
	public DatabaseVersionSDO getDatabaseVersion(String machineSet)
			throws RemoteWsServiceException {
		// Returns a new, empty version object on every call. The machine set is not used and no
		// remote call is made.
		return new DatabaseVersionSDO();
	}

	@Override
	public List<RegionSDO> getAllRegions() throws RemoteServiceException {
		return regionService.getAllRegions();
	}

	/**
	 * Uses the same linear search as getAliasTypeById, keyed on getRegionId. An unknown id yields
	 * null rather than an exception.
	 */
	@Override
	public RegionSDO getRegionById(int regionId) throws RemoteServiceException {
		for (RegionSDO regionSdo : getAllRegions())
		{
			if (regionSdo.getRegionId() == regionId)
				return regionSdo;
		}
		return null;
	}

	/**
	 * The brand, model and series-year lookups go to the VehicleBusinessService built in
	 * createVehicleService, not to the part services held in this class. The filter is passed on
	 * unchanged.
	 */
	@Override
	public List<BrandSDO> getBrandsByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException {
		return vehicleService.getBrandsByFilter(vehicleFilter);
	}

	@Override
	public List<ModelSDO> getModelsByFilter(VehicleFilter vehicleFilter) throws RemoteServiceException {
		return vehicleService.getModelsByFilter(vehicleFilter);
	}

	@Override
	public List<SeriesYearSDO> getSeriesYearByFilter(
			VehicleFilter vehicleFilter) throws RemoteServiceException {
		return vehicleService.getSeriesYearByFilter(vehicleFilter);
	}

	/**
	 * Unlike the other vehicle lookups, this one declares no checked exception.
	 */
	@Override
	public List<Integer> getVehicleTypes() {
		return vehicleService.getVehicleTypes();
	}

	@Override
	public List<SerialNumberResultSDO> getAllSerialNumber(
			SerialNumberFilter serialNumberFilter)
			throws RemoteServiceException {
		return serialNumberService.getAllSerialNumber(serialNumberFilter);
	}

	@Override
	public List<CylinderResultSDO> getAllCylinder(
			CylinderFilter cylinderFilter) throws RemoteServiceException {
		return cylinderService.getAllCylinder(cylinderFilter);
	}

	/**
	 * Serial-number searches by cylinder, by id and by card all go to serialNumberService, even
	 * when the input is a card filter.
	 */
	@Override
	public List<SerialNumberPreviewResultSDO> getSerialNumberByCylinder(
			SerialNumberFilter serialNumberFilter)
			throws RemoteServiceException {
		return serialNumberService.getSerialNumberByCylinder(serialNumberFilter);
	}

	@Override
	public SerialNumberResultSDO findSerialNumberById(
			SerialNumberFilter serialNumberFilter)
			throws RemoteServiceException {
		return serialNumberService.findSerialNumberById(serialNumberFilter);
	}

	/**
	 * Code-to-bitting, bitting-to-code and codeSearch all pass their arguments to codeService
	 * unchanged. seriesId is a boxed Integer and may be null; what null means is decided by that
	 * service.
	 */
	@Override
	public CodeMatchAndBittingsSDO getBittingsFromCode(String inputCode,
			Integer seriesId) throws RemoteServiceException {
		return codeService.getBittingsFromCode(inputCode, seriesId);
	}

	@Override
	public List<BittingValidMatchSDO> getCodeFromBittings(String bittings,
			Integer seriesId) throws RemoteServiceException {
		return codeService.getCodeFromBittings(bittings, seriesId);
	}

	@Override
	public List<CodeMatchAndSerialNumberSDO> codeSearch(String inputCode,
			String customerSystem, String customerKf, Integer inputRegionId,
			Integer inputAliasId, Integer seriesId)
			throws RemoteServiceException {
		// The six arguments go through in the order the interface declares them. Swapping two
		// Integer parameters here would still compile but would mix up the region, alias and
		// series ids.
		return codeService.codeSearch(inputCode, customerSystem, customerKf, inputRegionId, inputAliasId, seriesId);
	}
	
	@Override
	public List<KeyBlankManufacturerSDO> getManufacturerBySerialAlias(
			ManufacturerFilter manufacturerFilter)
			throws RemoteServiceException {
		return keyBlankManufacturerService.getManufacturerBySerialAlias(manufacturerFilter);
	}

	/**
	 * Key blanks for a manufacturer come from the manufacturer service, not from keyBlankService.
	 */
	@Override
	public List<KeyBlankSDO> getKeyBlankByManufacturerId(
			ManufacturerKeyBlankFilter manufacturerKeyBlankFilter)
			throws RemoteServiceException {
		return keyBlankManufacturerService.getKeyBlankByManufacturerId(manufacturerKeyBlankFilter);
	}
	@Override
	public List<KeyBlankSDO> getAllKeyBlank(
			KeyBlankFilter keyBlankFilter, boolean withImages)
			throws RemoteServiceException {
		// withImages is passed through unchanged. What it changes is decided by the key-blank
		// service.
		return keyBlankService.getAllKeyBlank(keyBlankFilter, withImages);
	}


	/**
	 * Serial numbers for a key blank are answered by keyBlankService rather than
	 * serialNumberService.
	 */
	@Override
	public List<SerialNumberResultSDO> getSerialNumberByKeyBlank(
			SerialNumberFilter serialNumberFilter)
			throws RemoteServiceException {
		return keyBlankService.getSerialNumberByKeyBlank(serialNumberFilter);
	}
	
	@Override
	public List<CardResultSDO> getAllCards(
			CardFilter cardFilter) throws RemoteServiceException {
		return cardService.getAllCards(cardFilter);
	}
	
	/**
	 * The interface method is findCardByFilter, but it maps onto the card service's findCardById
	 * and passes the same filter object through.
	 */
	@Override
	public CardResultSDO findCardByFilter(
			CardFilter cardFilter) throws RemoteServiceException {
		return cardService.findCardById(cardFilter);
	}
	
	/**
	 * Unlike the other card queries, this one is answered by serialNumberService.
	 */
	@Override
	public List<SerialNumberResultSDO> getSerialNumberByCard(
			CardFilter cardFilter) throws RemoteServiceException {
		return serialNumberService.getSerialNumberByCard(cardFilter);
	}
	
	
	/**
	 * Calls destroy on each held service in construction order. The make, model and series-year
	 * services are not called directly here; only vehicleService, into which they were injected,
	 * receives destroy.
	 */
	@Override
	public void destroy() {
		aliasTypeService.destroy();
		regionService.destroy();
		vehicleService.destroy();
		cylinderService.destroy();
		serialNumberService.destroy();
		codeService.destroy();
		keyBlankManufacturerService.destroy();
		keyBlankService.destroy();
		cardService.destroy();
	}

	/**
	 * Returns null for any machine set, as do the two licence lookups below it, so callers must
	 * check for null before reading the map.
	 */
	@Override
	public Map<Integer, ValueTypeSDO> getAllLicencedCardInstanceId(
			String Ms) throws RemoteWsServiceException {
		return null;
	}

	@Override
	public Map<Integer, ValueTypeSDO> getAllLicencedSeriesId(
			String Ms) throws RemoteWsServiceException {
		return null;
	}

	@Override
	public Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndCardInstanceId(
			String Ms) throws RemoteWsServiceException {
		return null;
	}

	/**
	 * This and the other compatibility queries return null without contacting any sub-service. A
	 * caller must check for null before iterating the result.
	 */
	@Override
	public List<String> getCompatibleAxisCuts() {
		return null;
	}

	@Override
	public List<CardResultSDO> getCompatibleCardInstances(
			AliasTypeSDO aliasSdoSelected) {
		return null;
	}

	@Override
	public List<CodeMatchAndSerialNumberSDO> getCompatibleCodes(
			AliasTypeSDO aliasSdo, String inputCode) {
		return null;
	}

	@Override
	public List<CylinderResultSDO> getCompatibleCylinderManufacturers() {
		return null;
	}

	@Override
	public List<KeyTypeResultSDO> getCompatibleKeyTypes() {
		return null;
	}

	@Override
	public List<KeyBlankManufacturerDataResultSDO> getCompatibleKeyblankManufacturers(
			Integer forceKeyblankManufacturerId) {
		return null;
	}

	@Override
	public List<KeyBlankSDO> getCompatibleKeyblanks(
			Integer forceKeyblankManufacturerId) {
		return null;
	}

	@Override
	public List<String> getCompatibleLockSystems() {
		return null;
	}

	@Override
	public List<RegionSDO> getCompatibleRegions() {
		return null;
	}

	@Override
	public List<BrandSDO> getCompatibleVehicleBrands() {
		return null;
	}

	@Override
	public List<ModelWithBrandSDO> getCompatibleVehicleModels() {
		return null;
	}

	@Override
	public List<YearRangeResultSDO> getCompatibleVehicleYearRange() {
		return null;
	}

	/**
	 * Returns null regardless of the id or withImages. Among the key-blank queries, only
	 * getAllKeyBlank and getSerialNumberByKeyBlank reach keyBlankService.
	 */
	@Override
	public KeyBlankSDO getKeyBlankById(Integer keyblankId, Boolean withImages)
			throws RemoteServiceException {
		return null;
	}

	@Override
	public KeyBlankDetailsSDO getKeyBlankDetails(Integer keyBlankId)
			throws RemoteServiceException {
		return null;
	}

	@Override
	public List<SerialNumberResultSDO> getResultsAdvancedSearch(
			SerialNumberFilter serialNumberFilter) {
		return null;
	}

	/**
	 * Returns false without touching any state. setCurrentAdvancedSearch below returns null and
	 * ignores all of its arguments, so this class stores no advanced search.
	 */
	@Override
	public boolean resetAdvancedSearch() {
		return false;
	}

	@Override
	public Integer setCurrentAdvancedSearch(String machineSet, String keyFamilySet,
			Integer regionId,
			List<AdvancedSearchFilter> advancedSearchFilters,
			boolean searchMatchingResults) {
		return null;
	}

	@Override
	public void setDefautsAdvancedSearch(String machineSet, String keyFamilySet,
			Integer regionId) {
	}

	/**
	 * Has no body: all set-up happens in the constructor, so within this class the queries do not
	 * depend on init being called.
	 */
	@Override
	public void init() {
	}

	
}
