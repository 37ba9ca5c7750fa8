/*
 * Implements the advanced search against a remote web API, holding the current search context in
 * mutable fields that every query sends along. setDefauts or setCurrentSearch store the machine
 * set, key family set, region and filter list. Each query method then passes these to
 * AdvancedSearchApi, together with the filters serialized by AdvancedSearchFiltersBuilder and the
 * inherited machine data, and converts the returned DTOs through DataWsAdapter. Serial number,
 * card and code results are further narrowed to ids with a usable licence in the maps given to
 * setCurrentSearch, so those queries yield empty lists until that call has supplied the maps.
 */
package com.dranolix.remote.service.search.advanced.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.remote.search.advanced.AdvancedSearchFiltersBuilder;
import com.dranolix.remote.search.advanced.domain.CompatibleResultsSDO;
import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.advanced.domain.YearRangeResultSDO;
import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterAliasType;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelWithBrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.data.impl.adapter.DataWsAdapter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.WsSearchServiceBase;
import com.dranolix.remote.service.search.advanced.AdvancedSearchService;
import com.dranolix.remote.service.search.card.CardService;
import com.dranolix.remote.service.search.cylinder.CylinderService;
import com.dranolix.remote.service.search.keyblank.KeyBlankService;
import com.dranolix.remote.service.search.keyblankmanufacturer.KeyBlankManufacturerService;
import com.dranolix.remote.service.search.sn.AliasTypeService;
import com.dranolix.remote.service.search.sn.SerialNumberService;
import com.dranolix.remote.service.search.vehicle.RegionService;
import com.dranolix.remote.service.search.vehicle.VehicleService;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.api.AdvancedSearchApi;
import com.dranolix.ws.data.client.swagger.model.CardDTO;
import com.dranolix.ws.data.client.swagger.model.CodeMatchAndSerialNumberDTO;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AdvancedSearchWsService extends WsSearchServiceBase implements AdvancedSearchService
{
    private static final String TAG = "AdvancedWsSearchService";
    private final AdvancedSearchApi advancedSearchApi;
    private final AliasTypeService aliasTypeService;
    private final RegionService regionService;
    private final CylinderService cylinderService;
    private final CardService cardService;
    private final SerialNumberService serialNumberService;
    private final KeyBlankManufacturerService keyBlankManufacturerService;
    private final KeyBlankService keyBlankService;
    private final VehicleService vehicleService;
    /**
     * machineSet and keyFamilySet start as empty strings rather than null because setCurrentSearch
     * calls equals on the stored values.
     */
    private String machineSet = "";
    private String keyFamilySet = "";
    /**
     * Null is a valid region; setCurrentSearch compares it with Objects.equals.
     */
    private Integer regionId = null;
    /**
     * Null until setDefauts or setCurrentSearch runs, and null again after reset; filtersIsChanged
     * treats null as different from any list, even an empty one.
     */
    private List<AdvancedSearchFilter> filters;
    /**
     * Last count produced by setCurrentSearch; -1 until a count has been computed, and kept as is
     * by calls that do not recount.
     */
    private Integer nbResult = -1;
    /**
     * Licence maps keyed by series id and by card instance id; only setCurrentSearch assigns them,
     * and the result filters read them.
     */
    private Map<Integer, ValueTypeSDO> licencedSeries;
    private Map<Integer, ValueTypeSDO> licencedCard;

    // Constructors ********************************************************************************************************************************************************************************

    public AdvancedSearchWsService(AdvancedSearchApi advancedSearchApi, AliasTypeService aliasTypeService, RegionService regionService,
            CylinderService cylinderService, CardService cardService, SerialNumberService serialNumberService,
            KeyBlankManufacturerService keyBlankManufacturerService, KeyBlankService keyBlankService, VehicleService vehicleService, Logable logger)
    {
        // The logger goes to the base class, from which logDebug and getMachineData are inherited.
        super(logger);
        this.advancedSearchApi = advancedSearchApi;
        this.aliasTypeService = aliasTypeService;
        this.regionService = regionService;
        this.cylinderService = cylinderService;
        this.cardService = cardService;
        this.serialNumberService = serialNumberService;
        this.keyBlankManufacturerService = keyBlankManufacturerService;
        this.keyBlankService = keyBlankService;
        this.vehicleService = vehicleService;
    }

    /**
     * Returns the machine set as last stored; AdvancedSearchService does not declare this method.
     */
    public String getMachineSet()
    {
        return machineSet;
    }

    /**
     * Starts a fresh context with a non-null empty filter list, so getFilterById and buildFilters
     * can iterate it; the licence maps and nbResult are not reset.
     */
    @Override
    public void setDefauts(String machineSet, String keyFamilySet, Integer regionId)
    {
        this.filters = new ArrayList<>();
        this.machineSet = machineSet;
        this.keyFamilySet = keyFamilySet;
        this.regionId = regionId;
    }

    @Override
    public Integer setCurrentSearch(String machineSet, String keyFamilySet, Integer regionId, List<AdvancedSearchFilter> filters, Map<Integer, ValueTypeSDO> licencedSeries,
            Map<Integer, ValueTypeSDO> licencedCard, boolean isCountRequest)
    {
        logDebug(getTAG(), "setCurrentSearch: ms=" + machineSet + " kf=" + keyFamilySet + " regionId=" + regionId + " withResults=" + isCountRequest + " filters=", filters);
        this.licencedSeries = licencedSeries;
        this.licencedCard = licencedCard;

        // This check must run before the fields are overwritten below, because it compares the new
        // arguments against the stored ones. Example: stored region 3 with the same sets and
        // filters, new region 4 → true; identical arguments → false, and the cached nbResult is
        // returned.
        boolean isResultAvailable = filtersIsChanged(filters) || !this.machineSet.equals(machineSet) || !this.keyFamilySet.equals(keyFamilySet) || !Objects.equals(this.regionId, regionId);
        // A null filter list is stored as an empty list, so passing null on two calls in a row
        // still counts as a change, because the stored empty list differs from null.
        if (filters == null)
        {
            this.filters = new ArrayList<>();
            this.machineSet = machineSet;
            this.keyFamilySet = keyFamilySet;
            this.regionId = regionId;
        }
        else
        {
            this.filters = filters;
            this.machineSet = machineSet;
            this.keyFamilySet = keyFamilySet;
            this.regionId = regionId;
        }

        // Recounts only when something changed and a count was asked for. A change made with
        // isCountRequest false is not counted by a later identical call, because that call sees no
        // change.
        if (isResultAvailable && isCountRequest)
        {
            // countResults reads the fields just assigned, not the method arguments, except for
            // the licence map passed in.
            nbResult = countResults(this.licencedSeries).getCount();
        }

        return nbResult;
    }

    /**
     * Builds a SerialNumberFilter from the stored sets and region, plus the alias type when an
     * AliasType filter is present, then counts the licensed serial numbers found. A null licence
     * map returns a fresh CompatibleResultsSDO without setCount being called. A
     * RemoteServiceException is printed and swallowed, and the result is returned as it stood.
     */
    private CompatibleResultsSDO countResults(Map<Integer, ValueTypeSDO> licencedSeries)
    {
        CompatibleResultsSDO result = new CompatibleResultsSDO();
        if (licencedSeries == null)
        {
            return result;
        }

        try
        {
            SerialNumberFilter snFilter = new SerialNumberFilter();
            snFilter.setKeyFamilySet(keyFamilySet);
            snFilter.setMachineSet(machineSet);
            snFilter.setRegionId(regionId);
            // this.filters is non-null here because setCurrentSearch has just assigned it; the
            // cast relies on the filter with id AliasType being an AdvancedSearchFilterAliasType.
            AdvancedSearchFilter filter = getFilterById(filters, "AliasType");
            if (filter != null)
            {
                snFilter.setAliasTypeId(((AdvancedSearchFilterAliasType) filter).getAliasType());
            }
            // getResults already filters by the stored licencedSeries; when countResults is called
            // from setCurrentSearch, the map passed in is that same field, so this second pass
            // keeps every entry.
            List<SerialNumberResultSDO> snResults = applyLicenceSerialNumber(licencedSeries, getResults(snFilter));

            if (snResults == null)
            {
                result.setCount(0);
            }
            else
            {
                result.setCount(snResults.size());
            }

            logDebug(getTAG(), "countResults:", result.toString());

        }
        catch (RemoteServiceException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns a new list holding, in the original order, each result whose series id has a usable
     * licence. A null map gives an empty list, and a null input list fails at the size call.
     */
    private List<SerialNumberResultSDO> applyLicenceSerialNumber(Map<Integer, ValueTypeSDO> licencedSeries, List<SerialNumberResultSDO> snResults) throws RemoteWsServiceException
    {
        logDebug(getTAG(), "applyLicenceSerialNumber [" + snResults.size() + "]");

        List<SerialNumberResultSDO> result = new ArrayList<>();
        for (SerialNumberResultSDO sn : snResults)
        {
            if (isLicenced(licencedSeries, sn.getSeriesId()))
            {
                result.add(sn);
            }
        }

        logDebug(getTAG(), "applyLicenceSerialNumber licenced [" + result.size() + "]");
        return result;
    }

    /**
     * Same filtering as applyLicenceSerialNumber, but for cards, keyed by card instance id in the
     * card licence map.
     */
    private List<CardResultSDO> applyLicenceCard(Map<Integer, ValueTypeSDO> licencedCard, List<CardResultSDO> cardResults) throws RemoteWsServiceException
    {
        logDebug(getTAG(), "applyLicenceCard [" + cardResults.size() + "]");

        List<CardResultSDO> result = new ArrayList<>();
        for (CardResultSDO card : cardResults)
        {
            if (isLicenced(licencedCard, card.getCardInstanceId()))
            {
                result.add(card);
            }
        }

        logDebug(getTAG(), "applyLicenceSerialNumber licenced [" + result.size() + "]");
        return result;
    }


    /**
     * Same filtering, using the series id of each match's nested serial number; a match whose
     * serial number is null throws NullPointerException.
     */
    private List<CodeMatchAndSerialNumberSDO> applyLicenceCodeMatchAndSerialNumber(Map<Integer, ValueTypeSDO> licencedSeries, List<CodeMatchAndSerialNumberSDO> codeMatchAndSerialNumberResults)
    {
        logDebug(getTAG(), "applyLicenceCodeMatchAndSerialNumber [" + codeMatchAndSerialNumberResults.size() + "]");

        List<CodeMatchAndSerialNumberSDO> result = new ArrayList<>();
        for (CodeMatchAndSerialNumberSDO codeMatchAndSerialNumber : codeMatchAndSerialNumberResults)
        {
            if (isLicenced(licencedSeries, codeMatchAndSerialNumber.getSerialNumber().getSeriesId()))
            {
                result.add(codeMatchAndSerialNumber);
            }
        }

        logDebug(getTAG(), "applyLicenceCodeMatchAndSerialNumber licenced [" + result.size() + "]");
        return result;
    }

    /**
     * An id counts as licensed only when the map is non-null, contains the id and its value
     * reports isUsable; every other case returns false. The int is boxed for the lookup, and a key
     * mapped to null throws NullPointerException.
     */
    private boolean isLicenced(Map<Integer, ValueTypeSDO> licences, int cardInstanceId)
    {
        if ((licences != null) && licences.containsKey(cardInstanceId))
        {
            return licences.get(cardInstanceId).isUsable();
        }

        return false;
    }

    /**
     * Compares the two lists by filter id, regardless of order. They differ when exactly one is
     * null, when their sizes differ, or when some stored filter has no new filter with its id or
     * is not equal to it. Example: stored [A, B] against new [B, A] → false; against [B2, A],
     * where B2 shares B's id but not its values → true. With duplicate ids only the first match is
     * compared, so [A, A] against [A, B] reports no change.
     */
    private boolean filtersIsChanged(List<AdvancedSearchFilter> filters)
    {
        // On est déjà à null
        if (this.filters == null && filters == null)
        {
            return false;
        }
        else if (this.filters == null && filters != null)
        {
            return true;
        }
        else if (this.filters != null && filters == null)
        {
            return true;
        }

        if (this.filters.size() != filters.size())
        {
            return true;
        }

        for (AdvancedSearchFilter filter : this.filters)
        {
            AdvancedSearchFilter newFilter = getFilterById(filters, filter.getFilterId());

            if ((newFilter == null) || !filter.equals(newFilter))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first filter whose id equals filterId, or null; the list and each filter's id
     * must be non-null.
     */
    private AdvancedSearchFilter getFilterById(List<AdvancedSearchFilter> filters, String filterId)
    {
        for (AdvancedSearchFilter filter : filters)
        {
            if (filter.getFilterId().equals(filterId))
            {
                return filter;
            }
        }
        return null;
    }

    /**
     * Only the filter list is cleared; the sets, region, licence maps and nbResult stay. A later
     * setCurrentSearch then always sees a change.
     */
    @Override
    public boolean reset()
    {
        filters = null;
        return true;
    }

    /**
     * Serializes the stored filters into the string argument that every remote query takes.
     */
    private String buildFilters()
    {
        return AdvancedSearchFiltersBuilder.buildString(filters);
    }

    /**
     * Serializes the stored filters together with one extra filter that is never stored in the
     * fields.
     */
    private String buildFilters(AdvancedSearchFilter additionalfilter)
    {
        return AdvancedSearchFiltersBuilder.buildString(filters, additionalfilter);
    }

    /**
     * Only the alias type and language come from the argument; the machine set, key family set,
     * region and filters come from the stored fields, so the filter's own values for those are not
     * sent.
     */
    @Override
    public List<SerialNumberResultSDO> getResults(SerialNumberFilter filter) throws RemoteServiceException
    {
        try
        {
            logDebug(getTAG(), "getResults with filter:", filter.toString());
            int aliasTypeQuery = filter.getAliasTypeId();
            int languageIdQuery = filter.getLanguageId();

            List<SerialNumberDTO> snResults = advancedSearchApi.getCompatibleResults(machineSet, keyFamilySet, aliasTypeQuery, regionId, buildFilters(), languageIdQuery,
                    getMachineData());
            // Results are narrowed with the stored licencedSeries, so they stay empty until
            // setCurrentSearch has supplied a map.
            List<SerialNumberResultSDO> licencedResults = applyLicenceSerialNumber(licencedSeries, DataWsAdapter.adaptToSerialNumberResult(snResults));

            return licencedResults;
        }
        catch (ApiException e)
        {
            // The API error's code, response body, headers and message are attached to
            // RemoteWsServiceException.requestDataError, which is then thrown; every query below
            // handles errors the same way.
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    /**
     * Like the other facet queries except cards and codes, this returns the adapted service
     * response without any licence filtering.
     */
    @Override
    public List<KeyTypeResultSDO> getCompatibleKeyTypes() throws RemoteWsServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleKeyTypes");
            return DataWsAdapter.adaptKeyTypes(advancedSearchApi.getCompatibleKeyTypes(machineSet, keyFamilySet, regionId, buildFilters(), getMachineData()));
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<CylinderResultSDO> getCompatibleCylinderManufacturers() throws RemoteWsServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleCylinderManufacturers");
            return DataWsAdapter.adaptCylinders(advancedSearchApi.getCompatibleCylinderManufacturers(machineSet, keyFamilySet, regionId, buildFilters(), getMachineData()));
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<String> getCompatibleAxisCuts() throws RemoteWsServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleAxisCuts");
            // Axis cuts come back as plain strings and are returned without any adapter step.
            return advancedSearchApi.getCompatibleAxisCuts(machineSet, keyFamilySet, regionId, buildFilters(), getMachineData());
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<String> getCompatibleLockSystems() throws RemoteWsServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleLockSystems");
            // Lock systems are likewise returned as the raw string list from the API.
            return advancedSearchApi.getCompatibleLockSystems(machineSet, keyFamilySet, regionId, buildFilters(), getMachineData());
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<RegionSDO> getCompatibleRegions() throws RemoteServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleRegions");
            // Regions are converted by DataWsAdapter; the stored regionId is still sent, so the
            // query is made within the current region.
            return DataWsAdapter.adaptRegions(advancedSearchApi.getCompatibleRegions(machineSet, keyFamilySet, regionId, buildFilters(), getMachineData()));
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    /**
     * The alias type is added as an extra filter for this request only. Only card instances with a
     * usable licence in licencedCard are kept, and a null aliasType throws before any request is
     * made.
     */
    @Override
    public List<CardResultSDO> getCompatibleCardInstances(AliasTypeSDO aliasType) throws RemoteServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleCardInstances:", aliasType);
            List<CardDTO> cardDTOs = advancedSearchApi.getCompatibleCardInstances(machineSet, keyFamilySet, regionId, buildFilters(new AdvancedSearchFilterAliasType(aliasType.getId())),
                    getMachineData());
            List<CardResultSDO> cardList = DataWsAdapter.adaptCards(cardDTOs);
            List<CardResultSDO> result = applyLicenceCard(licencedCard, cardList);
            return result;
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<KeyBlankManufacturerDataResultSDO> getCompatibleKeyblankManufacturers(Integer forceKeyblankId) throws RemoteWsServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleKeyblankManufacturers: forceKeyblankId=" + forceKeyblankId);
            // forceKeyblankId is sent right after the serialized filters, unchanged.
            return DataWsAdapter.adaptKeyBlankManufacturersData(advancedSearchApi.getCompatibleKeyblankManufacturers(machineSet, keyFamilySet, regionId,
                    buildFilters(), forceKeyblankId, getMachineData()));
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<KeyBlankSDO> getCompatibleKeyblanks(Integer forceKeyblankManufacturerId) throws RemoteServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleKeyblanks: forceKeyblankManufacturerId=" + forceKeyblankManufacturerId);
            // forceKeyblankManufacturerId is sent right after the serialized filters, unchanged.
            return DataWsAdapter.adaptKeyBlanks(advancedSearchApi.getCompatibleKeyblanks(machineSet, keyFamilySet, regionId, buildFilters(), forceKeyblankManufacturerId,
                    getMachineData()));
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<BrandSDO> getCompatibleVehicleBrands() throws RemoteServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleVehicleBrands");
            // The three vehicle queries (brands, models, year ranges) share the stored context and
            // differ only in the endpoint and the adapter used.
            return DataWsAdapter.adaptBrands(advancedSearchApi.getCompatibleVehicleBrands(machineSet, keyFamilySet, regionId, buildFilters(), getMachineData()));
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<ModelWithBrandSDO> getCompatibleVehicleModels() throws RemoteServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleVehicleModels");
            // Models are converted together with their brands by adaptModelWithBrands.
            return DataWsAdapter.adaptModelWithBrands(advancedSearchApi.getCompatibleVehicleModels(machineSet, keyFamilySet, regionId, buildFilters(), getMachineData()));
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    @Override
    public List<YearRangeResultSDO> getCompatibleVehicleYearRange() throws RemoteServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleVehicleYearRange");
            // Year ranges are returned without licence filtering, like brands and models.
            return DataWsAdapter.adaptYearRange(advancedSearchApi.getCompatibleVehicleYearRange(machineSet, keyFamilySet, regionId, buildFilters(), getMachineData()));
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    /**
     * The code is placed before the region in the API call, the alias type is added as a
     * per-request filter, and a match is kept only when its serial number's series has a usable
     * licence.
     */
    @Override
    public List<CodeMatchAndSerialNumberSDO> getCompatibleCode(AliasTypeSDO alias, String code) throws RemoteWsServiceException
    {
        try
        {
            logDebug(getTAG(), "getCompatibleCode: code=" + code, alias);
            List<CodeMatchAndSerialNumberDTO> codeMatchAndSerialNumberDTOs = advancedSearchApi.getCompatibleCodes(machineSet, keyFamilySet, code, regionId,
                    buildFilters(new AdvancedSearchFilterAliasType(alias.getId())), getMachineData());
            List<CodeMatchAndSerialNumberSDO> codeMatchAndSerialNumberList = applyLicenceCodeMatchAndSerialNumber(licencedSeries,
                    DataWsAdapter.adaptCodeMatchAndSerialiNumbers(codeMatchAndSerialNumberDTOs));
            return codeMatchAndSerialNumberList;
        }
        catch (ApiException e)
        {
            throw RemoteWsServiceException.requestDataError.setExceptionDetails(e.getCode(), e.getResponseBody(), e.getResponseHeaders(), e.getMessage());
        }
    }

    /**
     * Has an empty body, so destroying the service leaves its stored context and licence maps in
     * place.
     */
    @Override
    public void destroy()
    {
    }

    /**
     * Supplies the tag used by every logDebug call in this class.
     */
    @Override
    public String getTAG()
    {
        return TAG;
    }
}
