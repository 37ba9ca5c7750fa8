/*
 * Answers the DataService queries on vehicles, cylinders, serial numbers, codes, key blanks,
 * cards, advanced search and licences by forwarding each one to the DataWsServiceClient kept in
 * DataWsServiceBase. Most query methods follow one sequence: log the request, refresh token and
 * header, refresh machine data, call the client, then sometimes pass the raw result through an
 * applyLicence step from the base class. When the client throws RemoteWsServiceException, the
 * exception goes to checkRomoteServiceException and is then rethrown unchanged. Every public
 * method except init is synchronized on the instance, so one request's refresh steps and remote
 * call never interleave with another request on the same object.
 */
package com.dranolix.remote.service.data.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.util.ElapsedTimeLogger;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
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
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.machinedata.MachineDataProvider;

import java.util.List;
import java.util.Map;

/**
 * The only state declared here is the static tag. The client, token and header providers, machine
 * data provider and logger all live in the base class, which also supplies the helpers that every
 * method below relies on.
 */
public class DataWsServiceDefault  extends DataWsServiceBase implements DataService {

    /**
     * Returned by getTAG, which each logDebug call in this class passes as its tag, so these log
     * lines can be told apart from those of other DataWsServiceBase subclasses.
     */
    private static final String TAG = "DataWsServiceDefault";
    /**
     * Constructor
     *
     * @param dataWs   Connector rest service data
     * @param connectorToken TokenProvider
     * @param connectorHeader HeaderProvider
     * @param machineDataProvider MachineDataProvider
     * @param logger Logable
     */
    public DataWsServiceDefault(DataWsServiceClient dataWs, TokenProvider connectorToken, HeaderProvider connectorHeader, MachineDataProvider machineDataProvider, Logable logger) {
        // Hands every dependency to the base class unchanged. No null checks or extra setup happen
        // here, so a missing dependency only shows up when a method first uses it.
        super(dataWs, connectorToken, connectorHeader, machineDataProvider, logger);
    }

    @Override
    protected String getTAG() {
        // Returns the constant rather than computing a name, so the tag stays the same even if the
        // class is renamed or subclassed.
        return TAG;
    }


    @Override
    public synchronized DatabaseVersionSDO getDatabaseVersion(String machineSet) throws RemoteWsServiceException {
        // The request is logged before any refresh step, so it appears in the log even when the
        // refresh or the remote call fails.
        logDebug(getTAG(), "getDatabaseVersion from ws ms: " + machineSet);
        // Token and header are refreshed first, then machine data, and both happen before the
        // client call. Each remote method below repeats this order inside its synchronized body,
        // so another thread cannot change these values between the refresh and the request.
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getDatabaseVersion(machineSet);
        } catch (RemoteWsServiceException e) {
            // Only RemoteWsServiceException is caught. It goes through checkRomoteServiceException
            // and is then rethrown as the same instance, so the caller still sees the original
            // type and message. Any other exception skips this check and propagates directly.
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<AliasTypeSDO> getAliasType() throws RemoteServiceException {
        // The declared exception is the wider RemoteServiceException, but the catch below still
        // handles only the RemoteWsServiceException subtype.
        logDebug(getTAG(), "getAliasType from ws");
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getAliasType();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized AliasTypeSDO getAliasTypeById(int aliasTypeById) throws RemoteServiceException {
        // The id is appended to the log line as is, so a negative or unknown id is logged and
        // still sent to the client.
        logDebug(getTAG(), "getAliasTypeById from ws aliasTypeById: "+aliasTypeById);
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getAliasTypeById(aliasTypeById);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<RegionSDO> getAllRegions() throws RemoteServiceException {
        logDebug(getTAG(), "getAllRegions from ws");
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getAllRegions();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized RegionSDO getRegionById(int regionTypeId) throws RemoteServiceException {
        logDebug(getTAG(), "getRegionById from ws regionTypeId: "+regionTypeId);
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getRegionById(regionTypeId);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<BrandSDO> getBrandsByFilter(VehicleFilter filter) throws RemoteServiceException {
        // Calling filter.toString() in the log argument means a null filter throws
        // NullPointerException here, before any refresh or remote call. The same applies to every
        // method below that logs filter.toString().
        logDebug(getTAG(), "getBrandsByFilter from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getBrandsByFilter(filter);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<ModelSDO> getModelsByFilter(VehicleFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getModelsByFilter from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getModelsByFilter(filter);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<SeriesYearSDO> getSeriesYearByFilter(VehicleFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getSeriesYearByFilter from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The caller gets the list returned by applyLicenceSeriesYear, not the raw list from
            // the client. The filter is passed along with the raw list so the licence step has the
            // request context as well as the results.
            return applyLicenceSeriesYear(filter, dataWsServiceClient.getSeriesYearByFilter(filter));
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<Integer> getVehicleTypes() {
        logDebug(getTAG(), "getVehicleTypes from ws");
        updateTokenAndHeader();
        updateMachineData();
        // This method has no try/catch, so an exception from the client never reaches
        // checkRomoteServiceException. The signature declares no checked exception either.
        return dataWsServiceClient.getVehicleTypes();
    }


    @Override
    public synchronized List<CylinderResultSDO> getAllCylinder(CylinderFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getAllCylinder from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getAllCylinder(filter);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<SerialNumberPreviewResultSDO> getSerialNumberByCylinder(SerialNumberFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getSerialNumberByCylinder from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The preview list from the client is returned only after
            // applyLicenceSerialNumberResult has processed it with the same filter that was used
            // for the query.
            return applyLicenceSerialNumberResult(filter, dataWsServiceClient.getSerialNumberByCylinder(filter));

        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<SerialNumberResultSDO> getAllSerialNumber(SerialNumberFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getAllSerialNumber from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();

        try {
            // applyLicenceSerialNumber receives the full result list here. Further down, the same
            // name is used for a single SerialNumberResultSDO, so it is overloaded for both
            // shapes.
            return applyLicenceSerialNumber(filter, dataWsServiceClient.getAllSerialNumber(filter));

        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized SerialNumberResultSDO findSerialNumberById(SerialNumberFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "findSerialNumberById from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();

        try {
            // A single serial number result goes through the licence step, just as the list
            // results do, so a lookup by id gets the same licence handling as a search.
            return applyLicenceSerialNumber(filter, dataWsServiceClient.findSerialNumberById(filter));
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized CodeMatchAndBittingsSDO getBittingsFromCode(String code, Integer idSeries) throws RemoteServiceException {
        // Both the code and the series id are logged. Because idSeries is an Integer, a null value
        // is logged as "null" and passed to the client unchanged.
        logDebug(getTAG(), "getBittingsFromCode from ws code: "+code+ " seriesId: "+idSeries);
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getBittingsFromCode(code, idSeries);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<BittingValidMatchSDO> getCodeFromBittings(String bittings, Integer idSeries) throws RemoteServiceException {
        logDebug(getTAG(), "getCodeFromBittings from ws bittings: "+bittings+ " seriesId: "+idSeries);
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getCodeFromBittings(bittings, idSeries);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<CodeMatchAndSerialNumberSDO> codeSearch(String code, String machineSet, String kf, Integer regionId, Integer aliasTypeId, Integer seriesId) throws RemoteServiceException {
        // The log line includes every argument except machineSet, even though machineSet is sent
        // to the client and also drives the licence step.
        logDebug(getTAG(), "codeSearch from ws code: "+code+" kf: "+kf+" regionId: "+regionId+" aliasTypeId: "+aliasTypeId+" seriesId: "+seriesId);
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The licence step uses the machineSet argument of this call. The advanced-search
            // methods below instead take the machine set from the client's advanced search
            // service.
            return applyLicenceCodeMatchAndSerialNumber(machineSet, dataWsServiceClient.codeSearch(code, machineSet, kf, regionId, aliasTypeId, seriesId));
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<KeyBlankManufacturerSDO> getManufacturerBySerialAlias(ManufacturerFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getManufacturerBySerialAlias from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getManufacturerBySerialAlias(filter);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<KeyBlankSDO> getKeyBlankByManufacturerId(ManufacturerKeyBlankFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getKeyBlankByManufacturerId from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getKeyBlankByManufacturerId(filter);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<KeyBlankSDO>  getAllKeyBlank(KeyBlankFilter filter, boolean withImages) throws RemoteServiceException {
        // withImages is forwarded unchanged. A boolean cannot be null, so the flag always reaches
        // the client with a definite value.
        logDebug(getTAG(), "getAllKeyBlank from ws filter: "+filter.toString()+ " withImages:"+withImages);
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getAllKeyBlank(filter,  withImages);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<SerialNumberResultSDO> getSerialNumberByKeyBlank(SerialNumberFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getSerialNumberByKeyBlank from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            // Serial numbers reached through a key blank go through the same licence step as the
            // other serial number queries, using the request filter.
            return applyLicenceSerialNumber(filter, dataWsServiceClient.getSerialNumberByKeyBlank(filter));
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized KeyBlankDetailsSDO getKeyBlankDetails(Integer keyBlankId) throws RemoteServiceException {
        logDebug(getTAG(), "getKeyBlankDetails from ws keyBlankId: "+keyBlankId);
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getKeyBlankDetails(keyBlankId);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized KeyBlankSDO getKeyBlankById(Integer keyBlankId, Boolean withImage) throws RemoteServiceException {
        // withImage is a Boolean, so unlike getAllKeyBlank it can be null, and it is passed to the
        // client as is.
        logDebug(getTAG(), "getKeyBlankById from ws keyBlankId: "+keyBlankId+" withImages: "+withImage);
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getKeyBlankById(keyBlankId, withImage);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<CardResultSDO> getAllCards(CardFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getAllCards from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            // applyLicenceCard receives the card filter and the full list. The same name handles a
            // single card in findCardByFilter, so it is overloaded.
            return applyLicenceCard(filter, dataWsServiceClient.getAllCards(filter));
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized CardResultSDO findCardByFilter(CardFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "findCardByFilter from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            return applyLicenceCard(filter, dataWsServiceClient.findCardByFilter(filter));
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<SerialNumberResultSDO> getSerialNumberByCard(CardFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getSerialNumberByCard from ws filter: "+filter.toString());
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The CardFilter is passed to applyLicenceSerialNumber, where the other serial number
            // queries pass a SerialNumberFilter.
            return applyLicenceSerialNumber(filter, dataWsServiceClient.getSerialNumberByCard(filter));
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized void setDefautsAdvancedSearch(String machineSet, String kf, Integer regionId) {
        // There is no logging, no token, header or machine data refresh and no exception handling
        // here. The defaults go straight to the client while still holding the instance lock.
        dataWsServiceClient.setDefautsAdvancedSearch(machineSet, kf, regionId);
    }

    @Override
    public synchronized Integer setCurrentAdvancedSearch(String machineSet, String kf, Integer regionId, List<AdvancedSearchFilter> advancedSearchFilters,  boolean withResults) throws RemoteServiceException {
        // Unlike the lookup methods, the advanced search methods from here on write no debug log
        // line, but they still refresh token, header and machine data before the client call.
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The Integer result comes straight from the client, with no licence step. Any meaning
            // of its value is defined by the client.
            return dataWsServiceClient.setCurrentAdvancedSearch(machineSet, kf, regionId, advancedSearchFilters, withResults);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized boolean resetAdvancedSearch() {
        // Like setDefautsAdvancedSearch, this skips every refresh step and exception check and
        // returns the client's boolean directly.
        return dataWsServiceClient.resetAdvancedSearch();
    }

    @Override
    public synchronized List<SerialNumberResultSDO> getResultsAdvancedSearch(SerialNumberFilter filter) throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();

        try {
            // The advanced search results pass through applyLicenceSerialNumber with the supplied
            // filter, the same way the direct serial number searches do.
            return applyLicenceSerialNumber(filter, dataWsServiceClient.getResultsAdvancedSearch(filter));
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<KeyTypeResultSDO> getCompatibleKeyTypes() throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The compatible lists for key types, cylinder manufacturers, axis cuts, lock systems
            // and regions take no arguments. What they return depends on state that the client
            // holds, not on anything passed in.
            return dataWsServiceClient.getCompatibleKeyTypes();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<CylinderResultSDO> getCompatibleCylinderManufacturers() throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getCompatibleCylinderManufacturers();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<String> getCompatibleAxisCuts() throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getCompatibleAxisCuts();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<String> getCompatibleLockSystems() throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getCompatibleLockSystems();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<RegionSDO> getCompatibleRegions() throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getCompatibleRegions();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<CardResultSDO> getCompatibleCardInstances(AliasTypeSDO alias) throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The client call runs first, and its result is kept in a local variable so the
            // licence step can be applied to it afterwards.
            List<CardResultSDO> list=dataWsServiceClient.getCompatibleCardInstances(alias);
            // The machine set is read from the client's advanced search service at the moment of
            // the call, not from a parameter. Licence filtering therefore depends on whatever
            // machine set that service currently holds.
            return applyLicenceCard(dataWsServiceClient.getAdvancedSearchService().getMachineSet(), list);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<KeyBlankManufacturerDataResultSDO> getCompatibleKeyblankManufacturers(Integer forceKeyblankId) throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            // forceKeyblankId goes to the client unchanged, and the manufacturer list comes back
            // without a licence step.
            return dataWsServiceClient.getCompatibleKeyblankManufacturers(forceKeyblankId);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<KeyBlankSDO> getCompatibleKeyblanks(Integer forceKeyblankManufacturerId) throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The key blank list is returned exactly as the client delivers it. Unlike the serial
            // number and card results, it gets no licence step.
            return dataWsServiceClient.getCompatibleKeyblanks(forceKeyblankManufacturerId);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<BrandSDO> getCompatibleVehicleBrands() throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getCompatibleVehicleBrands();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<ModelWithBrandSDO> getCompatibleVehicleModels() throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getCompatibleVehicleModels();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

    @Override
    public synchronized List<YearRangeResultSDO> getCompatibleVehicleYearRange() throws RemoteServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getCompatibleVehicleYearRange();
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }

	@Override
	public synchronized List<CodeMatchAndSerialNumberSDO> getCompatibleCodes(AliasTypeSDO alias,
			String code) throws RemoteWsServiceException {
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The machine set is taken from the advanced search service, as in
            // getCompatibleCardInstances, and the code list from the client then goes through the
            // same licence step that codeSearch uses.
            return applyLicenceCodeMatchAndSerialNumber(dataWsServiceClient.getAdvancedSearchService().getMachineSet(), dataWsServiceClient.getCompatibleCodes(alias, code));
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
	}

	@Override
	public synchronized Map<Integer, ValueTypeSDO> getAllLicencedSeriesId(String machineSet) throws RemoteWsServiceException {
		// The licence map comes back directly from the client, keyed by Integer id. No licence
		// step is applied, since this map is itself the licence data.
		logDebug(getTAG(), "getAllLicencedSeriesId from ws ms: "+machineSet);
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getAllLicencedSeriesId(machineSet);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }		
	}
	
    @Override
    public synchronized Map<Integer, ValueTypeSDO> getAllLicencedCardInstanceId(String machineSet) throws RemoteWsServiceException {
        // Works like getAllLicencedSeriesId but asks for card instance ids. It uses the same
        // machine set argument and the same refresh and exception sequence.
        logDebug(getTAG(), "getAllLicencedCardInstanceId from ws ms: "+machineSet);
        updateTokenAndHeader();
        updateMachineData();
        try {
            return dataWsServiceClient.getAllLicencedCardInstanceId(machineSet);
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }       
    } 
    
    @Override
    public synchronized Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndCardInstanceId(String machineSet)
            throws RemoteWsServiceException {
        logDebug(getTAG(), "getAllLicencedSeriesIdAndCardInstanceId from ws ms: " + machineSet);
        updateTokenAndHeader();
        updateMachineData();
        try {
            // The timing covers only the client call; token, header and machine data refresh
            // happen before begin. The label passed to begin and end is the same string.
            ElapsedTimeLogger.begin("getAllLicencedSeriesIdAndcardInstaceId", null, machineSet);
            // The nested map is held in a local variable so that ElapsedTimeLogger.end can run
            // after the call and before the return. The map itself is returned unchanged.
            Map<String, Map<Integer, ValueTypeSDO>> allLicencedSeriesIdAndCardInstaceId = dataWsServiceClient.getAllLicencedSeriesIdAndCardInstanceId(machineSet);
            ElapsedTimeLogger.end("getAllLicencedSeriesIdAndcardInstaceId");
            return allLicencedSeriesIdAndCardInstaceId;
        } catch (RemoteWsServiceException e) {
            checkRomoteServiceException(e);
            throw e;
        }
    }
	
    /**
     * This init does nothing and, unlike the other public methods, is not synchronized, so calling
     * it has no effect on this class's state.
     */
    @Override
    public void init() {
    }


}
