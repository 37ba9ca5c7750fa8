/*
 * Declares a stateful advanced search. A caller first fixes the search context (machine set, key
 * family set, region, filters and licence maps) with setDefauts or setCurrentSearch. Each
 * getCompatible query then answers within that stored context. The queries return one list per
 * facet of the search: cards, codes, lock systems, axis cuts, cylinder manufacturers, key types,
 * key blanks and their manufacturers, vehicle brands, models, year ranges and regions. reset
 * clears the stored filters.
 */
package com.dranolix.remote.service.search.advanced;

import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.advanced.domain.YearRangeResultSDO;
import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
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
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;
import java.util.Map;

public interface AdvancedSearchService extends SearchService
{
    /**
     * Sets a base context without filters; the shown implementation stores an empty filter list
     * and leaves the licence maps and the cached count untouched.
     */
    public void setDefauts(String machineSet, String keyFamilySet, Integer regionId);

    /**
     * Returns serial numbers for the filter's alias type and language within the stored context;
     * the implementation keeps only those whose series has a usable licence.
     */
    public List<SerialNumberResultSDO> getResults(SerialNumberFilter filter) throws RemoteServiceException;

    public List<CardResultSDO> getCompatibleCardInstances(AliasTypeSDO aliasType) throws RemoteServiceException;

    public List<CodeMatchAndSerialNumberSDO> getCompatibleCode(AliasTypeSDO aliasType, String code) throws RemoteWsServiceException;

    public List<String> getCompatibleLockSystems() throws RemoteWsServiceException;

    public List<String> getCompatibleAxisCuts() throws RemoteWsServiceException;

    public List<CylinderResultSDO> getCompatibleCylinderManufacturers() throws RemoteWsServiceException;

    public List<KeyTypeResultSDO> getCompatibleKeyTypes() throws RemoteWsServiceException;

    /**
     * The force id is handed unchanged to the remote query, alongside the stored filters.
     */
    public List<KeyBlankSDO> getCompatibleKeyblanks(Integer forceKeyblankManufacturerId) throws RemoteServiceException;

    public List<KeyBlankManufacturerDataResultSDO> getCompatibleKeyblankManufacturers(Integer forceKeyblankId) throws RemoteWsServiceException;

    public List<BrandSDO> getCompatibleVehicleBrands() throws RemoteServiceException;

    public List<ModelWithBrandSDO> getCompatibleVehicleModels() throws RemoteServiceException;

    public List<YearRangeResultSDO> getCompatibleVehicleYearRange() throws RemoteServiceException;

    public List<RegionSDO> getCompatibleRegions() throws RemoteServiceException;

    /**
     * Stores the full context and returns the licensed serial number count; the implementation
     * recounts only when isCountRequest is true and the context changed, otherwise it returns the
     * previous count, which starts at -1.
     */
    public Integer setCurrentSearch(String machineSet, String keyFamilySet, Integer regionId, List<AdvancedSearchFilter> filters, Map<Integer, ValueTypeSDO> licencedSeries, Map<Integer, ValueTypeSDO> licencedCard, boolean isCountRequest);

    /**
     * Drops only the stored filters; the implementation always returns true.
     */
    public boolean reset();
}
