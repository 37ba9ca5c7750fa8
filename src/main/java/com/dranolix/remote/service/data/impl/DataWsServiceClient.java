/*
 * Exposes the DataService operations over a web service by building one ApiClient in the
 * constructor and handing it to every generated Api object. Those Api objects are wrapped in
 * per-domain search services, and each interface method then forwards to one of those services.
 * Because all Api objects share that ApiClient, the access token and default headers set here
 * reach every request. The vehicle service is composed from separate make, model and series-year
 * services. The advanced-search service is built last from references to most of the other
 * services. Calls are meant to come after construction and to stop once destroy has cleared the
 * references.
 */
package com.dranolix.remote.service.data.impl;

import com.dranolix.mobile.app.log.Logable;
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
import com.dranolix.remote.service.WsServiceBase;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchService;
import com.dranolix.remote.service.search.advanced.AdvancedSearchService;
import com.dranolix.remote.service.search.advanced.impl.AdvancedSearchWsService;
import com.dranolix.remote.service.search.card.CardService;
import com.dranolix.remote.service.search.card.impl.CardWsService;
import com.dranolix.remote.service.search.code.CodeService;
import com.dranolix.remote.service.search.code.impl.CodeWsService;
import com.dranolix.remote.service.search.cylinder.CylinderService;
import com.dranolix.remote.service.search.cylinder.impl.CylinderWsService;
import com.dranolix.remote.service.search.info.InfoSearchService;
import com.dranolix.remote.service.search.info.impl.InfoSearchWsService;
import com.dranolix.remote.service.search.keyblank.KeyBlankService;
import com.dranolix.remote.service.search.keyblank.impl.KeyBlankWsService;
import com.dranolix.remote.service.search.keyblankmanufacturer.KeyBlankManufacturerService;
import com.dranolix.remote.service.search.keyblankmanufacturer.impl.KeyBlankManufacturerWsService;
import com.dranolix.remote.service.search.licence.LicenceSearchService;
import com.dranolix.remote.service.search.licence.impl.LicenceSearchWsService;
import com.dranolix.remote.service.search.sn.AliasTypeService;
import com.dranolix.remote.service.search.sn.SerialNumberService;
import com.dranolix.remote.service.search.sn.impl.AliasTypeWsService;
import com.dranolix.remote.service.search.sn.impl.SerialNumberWsService;
import com.dranolix.remote.service.search.vehicle.MakeService;
import com.dranolix.remote.service.search.vehicle.ModelService;
import com.dranolix.remote.service.search.vehicle.RegionService;
import com.dranolix.remote.service.search.vehicle.SeriesYearService;
import com.dranolix.remote.service.search.vehicle.VehicleService;
import com.dranolix.remote.service.search.vehicle.impl.MakeWsService;
import com.dranolix.remote.service.search.vehicle.impl.ModelWsService;
import com.dranolix.remote.service.search.vehicle.impl.RegionWsService;
import com.dranolix.remote.service.search.vehicle.impl.SeriesYearWsService;
import com.dranolix.remote.service.search.vehicle.impl.VehicleBusinessService;
import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.api.AdvancedSearchApi;
import com.dranolix.ws.data.client.swagger.api.AliasTypeApi;
import com.dranolix.ws.data.client.swagger.api.CardApi;
import com.dranolix.ws.data.client.swagger.api.CardsApi;
import com.dranolix.ws.data.client.swagger.api.CodeApi;
import com.dranolix.ws.data.client.swagger.api.CylindersApi;
import com.dranolix.ws.data.client.swagger.api.InfoApi;
import com.dranolix.ws.data.client.swagger.api.KeyBlankApi;
import com.dranolix.ws.data.client.swagger.api.KeyBlankManufacturerApi;
import com.dranolix.ws.data.client.swagger.api.LicencedApi;
import com.dranolix.ws.data.client.swagger.api.MakeApi;
import com.dranolix.ws.data.client.swagger.api.ModelApi;
import com.dranolix.ws.data.client.swagger.api.RegionApi;
import com.dranolix.ws.data.client.swagger.api.SerialNumberApi;
import com.dranolix.ws.data.client.swagger.api.SerialNumberByCardApi;
import com.dranolix.ws.data.client.swagger.api.SerialNumberByCylinderApi;
import com.dranolix.ws.data.client.swagger.api.SerialNumbersApi;
import com.dranolix.ws.data.client.swagger.api.SeriesYearApi;

import java.util.List;
import java.util.Map;

/**
 * Holds one service object per data domain plus the shared ApiClient. It is the single place where
 * the token, machine data, headers and cache resets are passed on to all of them.
 */
public class DataWsServiceClient extends WsServiceBase implements DataService {

	/**
	 * Returned by getTAG as this class's tag for WsServiceBase.
	 */
	private static final String TAG = "DataWsService";

	/**
	 * The info and licence services are reached only through their delegating methods and
	 * setMachineData; unlike most other services they take no part in resetCache.
	 */
	private InfoSearchService infoSearchService;
	private LicenceSearchService licenceSearchService;
	/**
	 * The alias type, region, vehicle, cylinder, serial number, key blank manufacturer, key blank
	 * and card services are also handed to the advanced-search service, so it works on these same
	 * instances.
	 */
	private AliasTypeService aliasTypeService;
	private RegionService regionService;
	private VehicleService vehicleService;
	private CylinderService cylinderService;
	private SerialNumberService serialNumberService;
	/**
	 * Not passed to the advanced-search service, unlike most of the per-domain services around it.
	 */
	private CodeService codeService;
	private KeyBlankManufacturerService keyBlankManufacturerService;
	private KeyBlankService keyBlankService;
	private CardService cardService;
	/**
	 * Assigned last in the constructor, from references to the services above.
	 */
	private AdvancedSearchService advancedSearchService;

	/**
	 * The one HTTP client behind every Api object created here, so the base path, timeouts, token
	 * and default headers set on it apply to all services.
	 */
	private ApiClient dataClient;

	/**
	 * Connect and read timeouts are 180000 each, three times the 60000 write timeout; all are
	 * passed as plain ints to ApiClient.
	 */
	private static final int DATA_CONNECTION_TIME_OUT = 180000;
	private static final int DATA_WRITE_TIME_OUT = 60000;
	private static final int DATA_READ_TIME_OUT = 180000;

	/**
	 * Assigned as a side effect of createVehicleService, not directly in the constructor. They are
	 * kept as fields so setMachineData and resetCache can reach the parts of the composed vehicle
	 * service.
	 */
	private MakeService makeService;
	private ModelService modelService;
	private SeriesYearService seriesYearService;

	/**
	 * Order matters here. createApiClient must run first because every factory takes dataClient.
	 * createVehicleService must run before anything reads makeService, modelService or
	 * seriesYearService. createAdvancedSearchService must run last because it reads the service
	 * fields, which would still be null if it ran earlier.
	 */
	public DataWsServiceClient(String basePath, Logable logger) {
		super(basePath, logger);

		this.dataClient = createApiClient(basePath);
		infoSearchService = createInfoSearchService(dataClient, logger);
		licenceSearchService = createLicenceSearchService(dataClient, logger);
		aliasTypeService = createAliasTypeService(dataClient, logger);
		regionService = createRegionService(dataClient, logger);
		// also creates the make, model and series-year services
		vehicleService = createVehicleService(dataClient, logger);
		cylinderService = createCylinderService(dataClient, logger);
		serialNumberService = createSerialNumberService(dataClient, logger);
		codeService = createCodeService(dataClient, logger);
		keyBlankManufacturerService = createKeyBlankManufacturerService(dataClient, logger);
		keyBlankService = createKeyBlankService(dataClient, logger);
		cardService = createCardService(dataClient, logger);
		// depends on the services created above
		advancedSearchService = createAdvancedSearchService(dataClient, logger);
	}

	/**
	 * Builds a new client for each instance; basePath is the same string passed to WsServiceBase.
	 */
	private ApiClient createApiClient(String basePath) {
		ApiClient dataClient = new ApiClient();

		dataClient.setBasePath(basePath);
		dataClient.setConnectTimeout(DATA_CONNECTION_TIME_OUT);
		dataClient.setWriteTimeout(DATA_WRITE_TIME_OUT);
		dataClient.setReadTimeout(DATA_READ_TIME_OUT);

		return dataClient;
	}

	@Override
	protected String getTAG() {
		return TAG;
	}

	@Override
	public void setAccessToken(String accessToken) {
		super.setAccessToken(accessToken);
		dataClient.setAccessToken(accessToken);
	}

	@Override
	public void setMachineData(String machineData) {
		((WsSearchService) infoSearchService).setMachineData(machineData);
		((WsSearchService) licenceSearchService).setMachineData(machineData);
		((WsSearchService) aliasTypeService).setMachineData(machineData);
		((WsSearchService) regionService).setMachineData(machineData);
		((WsSearchService) makeService).setMachineData(machineData);
		((WsSearchService) modelService).setMachineData(machineData);
		((WsSearchService) seriesYearService).setMachineData(machineData);
		((WsSearchService) cylinderService).setMachineData(machineData);
		((WsSearchService) serialNumberService).setMachineData(machineData);
		((WsSearchService) codeService).setMachineData(machineData);
		((WsSearchService) keyBlankManufacturerService).setMachineData(machineData);
		((WsSearchService) keyBlankService).setMachineData(machineData);
		((WsSearchService) cardService).setMachineData(machineData);
		((WsSearchService) advancedSearchService).setMachineData(machineData);
	}

	/**
	 * The cast holds because the only assignment in the constructor stores an
	 * AdvancedSearchWsService; after destroy this returns null.
	 */
	public AdvancedSearchWsService getAdvancedSearchService() {
		return (AdvancedSearchWsService) advancedSearchService;
	}

	@Override
	public void setHeader(String key, String value) {
		this.dataClient.addDefaultHeader(key, value);
	}

	/**
	 * The serial-number service needs four Api objects, each bound to dataClient through
	 * setApiClient whether or not its constructor already received it.
	 */
	private SerialNumberService createSerialNumberService(ApiClient dataClient, Logable logger) {
		SerialNumberApi snApi = new SerialNumberApi();
		snApi.setApiClient(dataClient);
		SerialNumberByCylinderApi snCylinderApi = new SerialNumberByCylinderApi(dataClient);
		snCylinderApi.setApiClient(dataClient);
		SerialNumbersApi serialNumbersApi = new SerialNumbersApi();
		serialNumbersApi.setApiClient(dataClient);
		SerialNumberByCardApi serialNumberByCardApi = new SerialNumberByCardApi();
		serialNumberByCardApi.setApiClient(dataClient);
		return new SerialNumberWsService(snApi, snCylinderApi, serialNumbersApi,
						serialNumberByCardApi, logger);
	}

	/**
	 * Besides returning the composed service, assigns makeService, modelService and
	 * seriesYearService. VehicleBusinessService gets no Api of its own and reaches the web service
	 * only through these three services.
	 */
	private VehicleService createVehicleService(ApiClient dataClient, Logable logger) {
		makeService = createMakeService(dataClient, logger);
		modelService = createModelSerivce(dataClient, logger);
		seriesYearService = createSeriesYearService(dataClient, logger);
		VehicleBusinessService vehicleBusinessService = new VehicleBusinessService(logger);
		vehicleBusinessService.setMakeService(makeService);
		vehicleBusinessService.setModelService(modelService);
		vehicleBusinessService.setSeriesYearService(seriesYearService);
		return vehicleBusinessService;
	}

	/**
	 * The region, make, model, series-year, cylinder, info, licence, alias type, code, key blank
	 * manufacturer and key blank factories all follow this pattern: one Api on dataClient, wrapped
	 * together with the logger in its service.
	 */
	private RegionService createRegionService(ApiClient dataClient, Logable logger) {
		RegionApi api = new RegionApi(dataClient);
		api.setApiClient(dataClient);
		return new RegionWsService(api, logger);
	}

	private MakeService createMakeService(ApiClient dataClient, Logable logger) {
		MakeApi api = new MakeApi(dataClient);
		api.setApiClient(dataClient);
		return new MakeWsService(api, logger);
	}

	private ModelService createModelSerivce(ApiClient dataClient, Logable logger) {
		ModelApi api = new ModelApi(dataClient);
		api.setApiClient(dataClient);
		return new ModelWsService(api, logger);
	}

	private SeriesYearService createSeriesYearService(ApiClient dataClient, Logable logger) {
		SeriesYearApi api = new SeriesYearApi(dataClient);
		api.setApiClient(dataClient);
		return new SeriesYearWsService(api, logger);
	}

	private CylinderService createCylinderService(ApiClient dataClient, Logable logger) {
		CylindersApi api = new CylindersApi(dataClient);
		api.setApiClient(dataClient);
		return new CylinderWsService(api, logger);
	}

	private InfoSearchService createInfoSearchService(ApiClient dataClient, Logable logger) {
		InfoApi api = new InfoApi(dataClient);
		api.setApiClient(dataClient);
		return new InfoSearchWsService(api, logger);
	}

	private LicenceSearchService createLicenceSearchService(ApiClient dataClient, Logable logger) {
		LicencedApi api = new LicencedApi(dataClient);
		api.setApiClient(dataClient);
		return new LicenceSearchWsService(api, logger);
	}

	private AliasTypeService createAliasTypeService(ApiClient dataClient, Logable logger) {
		AliasTypeApi api = new AliasTypeApi(dataClient);
		api.setApiClient(dataClient);
		return new AliasTypeWsService(api, logger);
	}

	private CodeService createCodeService(ApiClient dataClient, Logable logger) {
		CodeApi api = new CodeApi(dataClient);
		api.setApiClient(dataClient);
		return new CodeWsService(api, logger);
	}

	private KeyBlankManufacturerService createKeyBlankManufacturerService(ApiClient dataClient,
					Logable logger) {
		KeyBlankManufacturerApi api = new KeyBlankManufacturerApi(dataClient);
		api.setApiClient(dataClient);
		return new KeyBlankManufacturerWsService(api, logger);
	}

	private KeyBlankService createKeyBlankService(ApiClient dataClient, Logable logger) {
		KeyBlankApi api = new KeyBlankApi(dataClient);
		api.setApiClient(dataClient);
		return new KeyBlankWsService(api, logger);
	}

	/**
	 * The card service takes two Api objects, CardsApi and CardApi, both bound to dataClient.
	 */
	private CardService createCardService(ApiClient dataClient, Logable logger) {
		CardsApi cardsApi = new CardsApi();
		cardsApi.setApiClient(dataClient);
		CardApi cardApi = new CardApi();
		cardApi.setApiClient(dataClient);
		return new CardWsService(cardsApi, cardApi, logger);
	}

	/**
	 * Reads the service fields instead of taking them as parameters, so each of them must already
	 * be assigned. The code, info and licence services are not passed.
	 */
	private AdvancedSearchService createAdvancedSearchService(ApiClient dataClient, Logable logger) {
		AdvancedSearchApi api = new AdvancedSearchApi();
		api.setApiClient(dataClient);
		return new AdvancedSearchWsService(api, aliasTypeService, regionService, cylinderService,
						cardService, serialNumberService, keyBlankManufacturerService, keyBlankService, 
						vehicleService, logger);
	}

	@Override
	public void init() {
	}

	@Override
	public boolean resetCache() {
		return aliasTypeService.resetCache() && regionService.resetCache()
						&& makeService.resetCache() && modelService.resetCache()
						&& seriesYearService.resetCache() && cylinderService.resetCache()
						&& serialNumberService.resetCache() && codeService.resetCache()
						&& keyBlankManufacturerService.resetCache()
						&& keyBlankService.resetCache() && cardService.resetCache()
						&& advancedSearchService.resetCache();
	}

	@Override
	public List<AliasTypeSDO> getAliasType() throws RemoteServiceException {
		return aliasTypeService.getAliasType();
	}

	@Override
	public AliasTypeSDO getAliasTypeById(int aliasTypeById) throws RemoteServiceException {
		List<AliasTypeSDO> aliasTypes = getAliasType();
		for (int i = 0; i < aliasTypes.size(); i++) {
			AliasTypeSDO aliasType = aliasTypes.get(i);
			if (aliasType.getId() == aliasTypeById) {
				return aliasType;
			}
		}
		return null;
	}

	@Override
	public DatabaseVersionSDO getDatabaseVersion(String machineSet)
					throws RemoteWsServiceException {
		// Declares the narrower RemoteWsServiceException and passes machineSet through unchanged.
		return infoSearchService.getDatabaseVersion(machineSet);
	}

	@Override
	public List<RegionSDO> getAllRegions() throws RemoteServiceException {
		return regionService.getAllRegions();
	}

	@Override
	public RegionSDO getRegionById(int regionTypeId) throws RemoteServiceException {
		List<RegionSDO> regions = getAllRegions();
		for (int i = 0; i < regions.size(); i++) {
			RegionSDO region = regions.get(i);
			if (region.getRegionId().intValue() == regionTypeId) {
				return region;
			}
		}
		return null;
	}

	@Override
	public List<BrandSDO> getBrandsByFilter(VehicleFilter filter) throws RemoteServiceException {
		return vehicleService.getBrandsByFilter(filter);
	}

	@Override
	public List<ModelSDO> getModelsByFilter(VehicleFilter filter) throws RemoteServiceException {
		return vehicleService.getModelsByFilter(filter);
	}

	@Override
	public List<SeriesYearSDO> getSeriesYearByFilter(VehicleFilter filter)
					throws RemoteServiceException {
		return vehicleService.getSeriesYearByFilter(filter);
	}

	@Override
	public List<Integer> getVehicleTypes() {
		return vehicleService.getVehicleTypes();
	}

	@Override
	public List<CylinderResultSDO> getAllCylinder(CylinderFilter cylinderFilter)
					throws RemoteServiceException {
		return cylinderService.getAllCylinder(cylinderFilter);
	}

	@Override
	public List<SerialNumberResultSDO> getAllSerialNumber(SerialNumberFilter serialNumberFilter)
					throws RemoteServiceException {
		return serialNumberService.getAllSerialNumber(serialNumberFilter);
	}

	@Override
	public List<SerialNumberPreviewResultSDO> getSerialNumberByCylinder(
					SerialNumberFilter serialNumberFilter) throws RemoteServiceException {
		return serialNumberService.getSerialNumberByCylinder(serialNumberFilter);
	}

	@Override
	public SerialNumberResultSDO findSerialNumberById(SerialNumberFilter filter)
					throws RemoteServiceException {
		return serialNumberService.findSerialNumberById(filter);
	}

	@Override
	public CodeMatchAndBittingsSDO getBittingsFromCode(String code, Integer seriesId)
					throws RemoteServiceException {
		return codeService.getBittingsFromCode(code, seriesId);
	}

	@Override
	public List<BittingValidMatchSDO> getCodeFromBittings(String bittings, Integer seriesId)
					throws RemoteServiceException {
		return codeService.getCodeFromBittings(bittings, seriesId);
	}

	@Override
	public List<CodeMatchAndSerialNumberSDO> codeSearch(String code, String ms,
					String kf, Integer regionId, Integer aliasTypeId, Integer seriesId)
					throws RemoteServiceException {
		return codeService.codeSearch(code, ms, kf, regionId, aliasTypeId, seriesId);
	}

	@Override
	public List<KeyBlankManufacturerSDO> getManufacturerBySerialAlias(
					ManufacturerFilter manufacturerFilter) throws RemoteServiceException {
		return keyBlankManufacturerService.getManufacturerBySerialAlias(manufacturerFilter);
	}

	@Override
	public List<KeyBlankSDO> getKeyBlankByManufacturerId(ManufacturerKeyBlankFilter manufacturerKeyBlankFilter)
					throws RemoteServiceException {
		return keyBlankManufacturerService.getKeyBlankByManufacturerId(manufacturerKeyBlankFilter);

	}

	@Override
	public List<KeyBlankSDO> getAllKeyBlank(KeyBlankFilter keyBlankFilter,
					boolean withImages) throws RemoteServiceException {
		return keyBlankService.getAllKeyBlank(keyBlankFilter, withImages);
	}

	@Override
	public KeyBlankDetailsSDO getKeyBlankDetails(Integer keyBlankId)
					throws RemoteServiceException {
		return keyBlankService.getKeyBlankDetails(keyBlankId);
	}

	@Override
	public KeyBlankSDO getKeyBlankById(Integer keyBlankId, Boolean withImages)
					throws RemoteServiceException {
		return keyBlankService.getKeyBlankById(keyBlankId, withImages);
	}

	@Override
	public List<SerialNumberResultSDO> getSerialNumberByKeyBlank(SerialNumberFilter serialNumberFilter)
					throws RemoteServiceException {
		return keyBlankService.getSerialNumberByKeyBlank(serialNumberFilter);
	}

	@Override
	public List<CardResultSDO> getAllCards(CardFilter cardFilter) throws RemoteServiceException {
		return cardService.getAllCards(cardFilter);
	}

	@Override
	public CardResultSDO findCardByFilter(CardFilter cardFilter) throws RemoteServiceException {
		return cardService.findCardById(cardFilter);
	}

	@Override
	public List<SerialNumberResultSDO> getSerialNumberByCard(CardFilter cardFilter)
					throws RemoteServiceException {
		return serialNumberService.getSerialNumberByCard(cardFilter);
	}

	@Override
	public void setDefautsAdvancedSearch(String ms, String kf,
					Integer regionId) {
		advancedSearchService.setDefauts(ms, kf, regionId);
	}

	@Override
	public Integer setCurrentAdvancedSearch(String ms, String kf, Integer regionId,
	                List<AdvancedSearchFilter> filters, boolean withResults)
					throws RemoteServiceException {
		return advancedSearchService.setCurrentSearch(ms, kf, regionId, filters,
						getAllLicencedSeriesId(ms), getAllLicencedCardInstanceId(ms), 
						withResults);
	}

	@Override
	public boolean resetAdvancedSearch() {
		return advancedSearchService.reset();
	}

	@Override
	public List<SerialNumberResultSDO> getResultsAdvancedSearch(SerialNumberFilter filter)
					throws RemoteServiceException {
		return advancedSearchService.getResults(filter);
	}

	@Override
	public List<KeyTypeResultSDO> getCompatibleKeyTypes() throws RemoteServiceException {
		return advancedSearchService.getCompatibleKeyTypes();
	}

	@Override
	public List<CylinderResultSDO> getCompatibleCylinderManufacturers()
					throws RemoteServiceException {
		return advancedSearchService.getCompatibleCylinderManufacturers();
	}

	@Override
	public List<String> getCompatibleAxisCuts() throws RemoteServiceException {
		return advancedSearchService.getCompatibleAxisCuts();
	}

	@Override
	public List<String> getCompatibleLockSystems() throws RemoteServiceException {
		return advancedSearchService.getCompatibleLockSystems();
	}

	@Override
	public List<RegionSDO> getCompatibleRegions() throws RemoteServiceException {
		return advancedSearchService.getCompatibleRegions();
	}

	@Override
	public List<CardResultSDO> getCompatibleCardInstances(AliasTypeSDO alias)
					throws RemoteServiceException {
		return advancedSearchService.getCompatibleCardInstances(alias);
	}

	@Override
	public List<KeyBlankManufacturerDataResultSDO> getCompatibleKeyblankManufacturers(
					Integer forceKeyblankId) throws RemoteServiceException {
		return advancedSearchService.getCompatibleKeyblankManufacturers(forceKeyblankId);
	}

	@Override
	public List<KeyBlankSDO> getCompatibleKeyblanks(Integer forceKeyblankManufacturerId)
					throws RemoteServiceException {
		return advancedSearchService.getCompatibleKeyblanks(forceKeyblankManufacturerId);
	}

	@Override
	public List<BrandSDO> getCompatibleVehicleBrands() throws RemoteServiceException {
		return advancedSearchService.getCompatibleVehicleBrands();
	}

	@Override
	public List<ModelWithBrandSDO> getCompatibleVehicleModels() throws RemoteServiceException {
		return advancedSearchService.getCompatibleVehicleModels();
	}

	@Override
	public List<YearRangeResultSDO> getCompatibleVehicleYearRange() throws RemoteServiceException {
		return advancedSearchService.getCompatibleVehicleYearRange();
	}

	@Override
	public List<CodeMatchAndSerialNumberSDO> getCompatibleCodes(AliasTypeSDO alias, String code)
					throws RemoteWsServiceException {
		return advancedSearchService.getCompatibleCode(alias, code);
	}

	@Override
	public Map<Integer, ValueTypeSDO> getAllLicencedSeriesId(String ms)
					throws RemoteWsServiceException {
		return licenceSearchService.getAllLicencedSeriesId(ms);
	}

	@Override
	public Map<Integer, ValueTypeSDO> getAllLicencedCardInstanceId(String ms)
					throws RemoteWsServiceException {
		return licenceSearchService.getAllLicencedCardInstaceId(ms);
	}

	@Override
	public Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndCardInstanceId(
					String ms) throws RemoteWsServiceException {
		return licenceSearchService.getAllLicencedSeriesIdAndcardInstaceId(ms);
	}

	@Override
	public void destroy() {
		super.destroy();
		dataClient = null;
		aliasTypeService = null;
		regionService = null;
		vehicleService = null;
		cylinderService = null;
		serialNumberService = null;
		codeService = null;
		keyBlankManufacturerService = null;
		keyBlankService = null;
		cardService = null;
		advancedSearchService = null;
	}
}
