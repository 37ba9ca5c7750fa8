/*
 * Holds the criteria of an advanced search as nullable fields and turns them into a list of remote
 * filter objects. Callers fill the fields through the protected setters and then call
 * toFiltersList. That method adds one filter per non-null criterion in a fixed order and always
 * appends an alias type filter last. hasFilters builds that list to check whether any real
 * criterion is set, and reset clears the criteria between searches. getResults passes a serial
 * number filter to the DataService, which must first be injected with setService.
 */
package com.dranolix.mobile.app.data.search.advanced;

import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterAliasType;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterAxisCuts;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterCardInstance;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterCode;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterCylinderManufacturer;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterKeyType;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterKeyblank;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterKeyblankManufacturer;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterLockSystem;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterRegion;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterVehicleManufacturer;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterVehicleModel;
import com.dranolix.remote.search.advanced.filter.impl.AdvancedSearchFilterVehicleYear;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.code.domain.CodeMatchSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelWithBrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSearchModel {

    /**
     * Only stored and read back through its accessors; toFiltersList and reset do not touch it.
     */
    private int machineId;

    /**
     * Like machineId, this is only kept for the accessors and is neither turned into a filter nor
     * cleared by reset.
     */
    private String keyFamilySet;

    private RegionSDO region;

    private KeyTypeResultSDO keyType;

    private CylinderResultSDO cylinderManufacturer;

    private String lockSystem;

    private CardResultSDO cardInstance;

    private String axisCuts;

    private String code;

    private KeyBlankManufacturerDataResultSDO keyblankManufacturer;

    private KeyBlankSDO keyblank;

    private BrandSDO vehicleBrand;

    private ModelWithBrandSDO vehicleModel;

    private Integer year;

    /**
     * When code is set and serialNumber is null, the serial numbers of these matches feed the code
     * filter; reset leaves this list in place.
     */
    private List<CodeMatchSDO> codeMatches;

    /**
     * Read only by the lock system filter, and reset does not clear it.
     */
    private boolean likeSearch;

    /**
     * When set alongside code, it replaces codeMatches as the single serial number of the code
     * filter.
     */
    private Integer serialNumber;

    /**
     * Null means getAliasType falls back to a default with id 0; reset does not clear it.
     */
    private AliasTypeSDO aliasType;

    /**
     * Used only by getResults and stays null until setService is called.
     */
    private DataService service;

    protected int getMachineId() {
        return machineId;
    }

    protected void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    protected String getKeyFamilySet() {
        return keyFamilySet;
    }

    protected void setKeyFamilySet(String keyFamilySet) {
        this.keyFamilySet = keyFamilySet;
    }

    protected RegionSDO getRegion() {
        return region;
    }

    protected void setRegion(RegionSDO region) {
        this.region = region;
    }

    protected KeyTypeResultSDO getKeyType() {
        return keyType;
    }

    protected void setKeyType(KeyTypeResultSDO keyType) {
        this.keyType = keyType;
    }

    protected CylinderResultSDO getCylinderManufacturer() {
        return cylinderManufacturer;
    }

    protected void setCylinderManufacturer(CylinderResultSDO cylinderManufacturer) {
        this.cylinderManufacturer = cylinderManufacturer;
    }

    protected String getLockSystem() {
        return lockSystem;
    }

    protected void setLockSystem(String lockSystem) {
        this.lockSystem = lockSystem;
    }

    protected CardResultSDO getCardInstance() {
        return cardInstance;
    }

    protected void setCardInstance(CardResultSDO cardInstance) {
        this.cardInstance = cardInstance;
    }

    protected String getAxisCuts() {
        return axisCuts;
    }

    protected void setAxisCuts(String axisCuts) {
        this.axisCuts = axisCuts;
    }

    protected String getCode() {
        return code;
    }

    protected void setCode(String code) {
        this.code = code;
    }

    protected KeyBlankManufacturerDataResultSDO getKeyblankManufacturer() {
        return keyblankManufacturer;
    }

    protected void setKeyblankManufacturer(KeyBlankManufacturerDataResultSDO keyblankManufacturer) {
        this.keyblankManufacturer = keyblankManufacturer;
    }

    protected KeyBlankSDO getKeyblank() {
        return keyblank;
    }

    protected void setKeyblank(KeyBlankSDO keyblank) {
        this.keyblank = keyblank;
    }

    protected BrandSDO getVehicleBrand() {
        return vehicleBrand;
    }

    protected void setVehicleBrand(BrandSDO vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    protected ModelWithBrandSDO getVehicleModel() {
        return vehicleModel;
    }

    protected void setVehicleModel(ModelWithBrandSDO vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    protected Integer getYear() {
        return year;
    }

    protected void setYear(Integer year) {
        this.year = year;
    }

    protected List<CodeMatchSDO> getCodeMatches() {
        return codeMatches;
    }
    protected void setCodeMatches(List<CodeMatchSDO> codeMatches) {
        this.codeMatches = codeMatches;
    }

    protected boolean isLikeSearch() {
        return likeSearch;
    }
    protected void setLikeSearch(boolean likeSearch) {
        this.likeSearch = likeSearch;
    }

    protected Integer getSerialNumber() {
        return serialNumber;
    }

    protected void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    protected void setService(DataService service) {
        this.service = service;
    }

    /**
     * A RemoteServiceException is printed and turned into an empty list, so callers see a failed
     * call the same way as a search with no results.
     */
    protected List<SerialNumberResultSDO> getResults(SerialNumberFilter filter) {

        try {
            return service.getResultsAdvancedSearch(filter);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }

    }

    /**
     * Builds a new list on each call, so changes to the returned list don't affect the model.
     * Example: with only region and year set, the result holds three entries in this order:
     * region, vehicle year, alias type.
     */
    public List<AdvancedSearchFilter> toFiltersList() {

        List<AdvancedSearchFilter> filters = new ArrayList<>();

        if(region != null)
            filters.add(new AdvancedSearchFilterRegion(region));

        if(keyType != null)
            filters.add(new AdvancedSearchFilterKeyType(keyType));

        if(cylinderManufacturer != null)
            filters.add(new AdvancedSearchFilterCylinderManufacturer(cylinderManufacturer));

        if(lockSystem != null)
            filters.add(new AdvancedSearchFilterLockSystem(lockSystem, isLikeSearch()));

        if(cardInstance != null)
            filters.add(new AdvancedSearchFilterCardInstance(cardInstance));

        if(axisCuts != null)
            filters.add(new AdvancedSearchFilterAxisCuts(axisCuts));

        // The code text itself never enters the filter; it only switches the code filter on. The
        // filter's serial numbers come from serialNumber if set, else from every entry of
        // codeMatches, or form an empty list when codeMatches is null.
        if(code != null){
            if(serialNumber != null)
                filters.add(new AdvancedSearchFilterCode(adapt(serialNumber)));

            else
                filters.add(new AdvancedSearchFilterCode(adapt(codeMatches)));
        }

        if(keyblankManufacturer != null)
            filters.add(new AdvancedSearchFilterKeyblankManufacturer(keyblankManufacturer));

        if(keyblank != null)
            filters.add(new AdvancedSearchFilterKeyblank(keyblank));

        if(vehicleBrand != null)
            filters.add(new AdvancedSearchFilterVehicleManufacturer(vehicleBrand));

        if(vehicleModel != null)
            filters.add(new AdvancedSearchFilterVehicleModel(vehicleModel));

        if(year != null)
            filters.add(new AdvancedSearchFilterVehicleYear(year));

        // Added unconditionally, so the list always has at least one entry; with aliasType null
        // the id comes from the default and is 0.
        filters.add(new AdvancedSearchFilterAliasType(getAliasType().getId()));

        return filters;
    }

    /**
     * Wraps one serial number in a list, giving an empty list for null.
     */
    private List<Integer> adapt(Integer match) {
        List<Integer> ret = new ArrayList<>();

        if(match != null){
            ret.add(match);
        }

        return ret;
    }

    /**
     * Collects each match's serial number in list order, keeping duplicates; a null list gives an
     * empty one.
     */
    private List<Integer> adapt(List<CodeMatchSDO> matches) {
        List<Integer> ret = new ArrayList<>();

        if(matches != null){
            for (CodeMatchSDO match: matches) {
                ret.add(match.getSerialNumber());
            }
        }

        return ret;
    }

    /**
     * Clears every criterion that toFiltersList checks, plus serialNumber. machineId,
     * keyFamilySet, codeMatches, likeSearch, aliasType and service keep their values.
     */
    public void reset() {
        region = null;
        keyType = null;
        cylinderManufacturer = null;
        lockSystem = null;
        cardInstance = null;
        axisCuts = null;
        code = null;
        keyblankManufacturer = null;
        keyblank = null;
        vehicleBrand = null;
        vehicleModel = null;
        year = null;
        serialNumber = null;
    }

    /**
     * The threshold is 1, not 0, because toFiltersList always appends the alias type filter:
     * nothing set gives size 1 and false, while a region alone gives size 2 and true. Each call
     * rebuilds the whole list.
     */
    public boolean hasFilters() {
        return toFiltersList().size()>1;
    }

    /**
     * Never returns null, which toFiltersList relies on when it reads the id.
     */
    public AliasTypeSDO getAliasType() {
        return aliasType == null? getDefaultAliasType() : aliasType;
    }

    /**
     * Builds a new object on every call, so two calls return distinct instances.
     */
    private AliasTypeSDO getDefaultAliasType() {
        AliasTypeSDO aliasType = new AliasTypeSDO();
        aliasType.setId(0);
        aliasType.setCode("KLN");
        aliasType.setDescription("Keyline");
        return aliasType;
    }

    public void setAliasType(AliasTypeSDO aliasType) {
        this.aliasType = aliasType;
    }
}
