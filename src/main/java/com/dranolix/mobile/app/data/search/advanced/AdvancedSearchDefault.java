/*
 * Keeps the state of an advanced search in an AdvancedSearchModel and mirrors it to a remote
 * DataService. Most filter setters change the model and then call applyFilter, which sends the
 * machine id, key family set, region id and filter list to service.setCurrentAdvancedSearch and
 * stores the count it returns. The model must arrive through setInputDataSpecific, and setService
 * must have been called, before setDefaults runs, because setDefaults writes to both. setDefaults
 * also remembers its arguments so that removeAllFilter and removeFilter(Region) can restore them.
 * Code search sends the current filters again before asking for matching codes, and loadModel
 * builds a SerialNumberFilter from the alias type and machine id to fetch the result rows.
 */
package com.dranolix.mobile.app.data.search.advanced;

import com.dranolix.mobile.app.log.KLog;
import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.advanced.domain.YearRangeResultSDO;
import com.dranolix.remote.search.advanced.filter.AdvancedSearchFilter;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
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
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * advanced search business logic
 */
public class AdvancedSearchDefault extends AdvancedSearchList<AdvancedSearchModel, AdvancedSearchModel,
        SerialNumberResultSDO> implements
        AdvancedSearch {

    /**
     * Log tag. getTAG returns it, and removeFilter's error log uses it.
     */
    private static final String TAG = "AdvancedSearch";

    /**
     * Assigned only in setInputDataSpecific. Nearly every method dereferences it, so the input
     * data must be set before any filter, getter or default call.
     */
    private AdvancedSearchModel model;
    /**
     * Supplied by setService. It receives each filter application and answers all the
     * compatibility lists.
     */
    private DataService service;
    /**
     * null means no count is known, -1 means the filters were applied without counting, and any
     * other value is the count the service returned.
     */
    private Integer numberOfResults = null;
    /**
     * The three defaults are captured by setDefaults and restored by removeAllFilter and by
     * removing the Region filter.
     */
    private int machineIdDefault = -1;
    private String keyFamilySetDefault = "";
    private RegionSDO regionDefault = null;

    public AdvancedSearchDefault() {
    }

    @Override
    public void setService(DataService service) {
        this.service = service;
    }

    @Override
    public boolean applyFilter() throws RemoteServiceException {
        // The public form always asks for a count, so a filter set that matches nothing makes it
        // return false.
        return applyFilter(true);
    }

    /**
     * apply filters from user
     *
     * @param withCountResult if true return number of results, else set number of results to -1
     * @throws RemoteServiceException
     * @return false if filter result "empty", true otherwise
     */
    private boolean applyFilter(boolean withCountResult) throws RemoteServiceException {
        // The model's region must be non-null, because applyFilter reads its id directly when it
        // builds the request.
        KLog.d(TAG, "applyFilter withCountResult=" + withCountResult);
        // No count is known while the call runs, nor after it throws.
        numberOfResults = null;
        // The machine id is turned into a String by concatenation, so 42 is sent as "42".
        numberOfResults = service.setCurrentAdvancedSearch("" + model.getMachineId(),
                model.getKeyFamilySet(), model.getRegion().getRegionId(), model.toFiltersList(), withCountResult);

        KLog.d(TAG, "numberOfResults: " + numberOfResults);
        if (withCountResult == true) {
            // With a count requested, a returned 0 gives false and a returned 5 gives true, and
            // the stored count keeps the value either way.
            if (numberOfResults <= 0) {
                return false;
            }
        } else {
            // Without a count, whatever the service returned is replaced by -1, so callers can
            // tell a selection that was not counted from a real count.
            numberOfResults = -1;
        }
        return true;
    }

    @Override
    public Integer getNumberOfResults() {
        return numberOfResults;
    }

    /**
     * Each filter setter re-applies every filter with a count, so getNumberOfResults reflects the
     * new selection. If the service call throws, numberOfResults becomes null: no count is known.
     */
    @Override
    public void setRegion(RegionSDO region) {
        model.setRegion(region);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setKeyType(KeyTypeResultSDO keyType) {
        model.setKeyType(keyType);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setCylinderManufacturer(CylinderResultSDO cylinderManufacturer) {
        model.setCylinderManufacturer(cylinderManufacturer);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setLockSystem(String lockSystem, boolean likeSearch) {
        // Lock system and like flag are both written before the single applyFilter call, so one
        // request carries both values.
        model.setLockSystem(lockSystem);
        model.setLikeSearch(likeSearch);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setCardInstance(CardResultSDO cardInstance) {
        model.setCardInstance(cardInstance);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setAxisCuts(String axisCuts) {
        model.setAxisCuts(axisCuts);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setKeyblankManufacturer(KeyBlankManufacturerDataResultSDO keyblankManufacturer) {
        model.setKeyblankManufacturer(keyblankManufacturer);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setKeyblank(KeyBlankSDO keyblank) {
        model.setKeyblank(keyblank);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setVehicleBrand(BrandSDO vehicleBrand) {
        model.setVehicleBrand(vehicleBrand);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setVehicleModel(ModelWithBrandSDO vehicleModel) {
        model.setVehicleModel(vehicleModel);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public void setYear(Integer year) {
        model.setYear(year);
        try {
            applyFilter(true);
        } catch (RemoteServiceException e) {
            // TODO catch exception
        }
    }

    @Override
    public RegionSDO getRegion() {
        return model.getRegion();
    }

    @Override
    public KeyTypeResultSDO getKeyType() {
        return model.getKeyType();
    }

    @Override
    public CylinderResultSDO getCylinderManufacturer() {
        return model.getCylinderManufacturer();
    }

    @Override
    public String getLockSystem() {
        return model.getLockSystem();
    }

    @Override
    public CardResultSDO getCardInstance() {
        return model.getCardInstance();
    }

    @Override
    public String getAxisCuts() {
        return model.getAxisCuts();
    }

    @Override
    public String getCode() {
        return model.getCode();
    }

    @Override
    public KeyBlankManufacturerDataResultSDO getKeyblankManufacturer() {
        return model.getKeyblankManufacturer();
    }

    @Override
    public KeyBlankSDO getKeyblank() {
        return model.getKeyblank();
    }

    @Override
    public BrandSDO getVehicleBrand() {
        return model.getVehicleBrand();
    }

    @Override
    public ModelWithBrandSDO getVehicleModel() {
        return model.getVehicleModel();
    }

    @Override
    public Integer getYear() {
        return model.getYear();
    }

    @Override
    public List<AdvancedSearchFilter> toFiltersList() {
        return model.toFiltersList();
    }

    @Override
    public boolean removeAllFilter() {
        // TODO region messa sempre a null?
        model.setRegion(null);
        // Each filter field is cleared, including the code matches and serial number that go with
        // a code.
        model.setKeyType(null);
        model.setCylinderManufacturer(null);
        model.setLockSystem(null);
        model.setCardInstance(null);
        model.setAxisCuts(null);
        model.setCode(null);
        model.setCodeMatches(null);
        model.setSerialNumber(null);
        model.setKeyblankManufacturer(null);
        model.setKeyblank(null);
        model.setVehicleBrand(null);
        model.setVehicleModel(null);
        model.setYear(null);

        // Removing everything nulls the region, and setDefaults puts regionDefault back and sends
        // the defaults to the service. The region id that applyFilter reads therefore comes from
        // the stored default.
        setDefaults(machineIdDefault, keyFamilySetDefault, regionDefault);

        try {
            applyFilter(false);
        } catch (RemoteServiceException e) {
            // TODO catch exception
            e.printStackTrace();
            numberOfResults = null;
            return false;
        }
        // The count is cleared even on success, so getNumberOfResults stays null until the next
        // counted apply, for example through any filter setter.
        numberOfResults = null;
        return true;
    }

    @Override
    public boolean removeFilter(AdvancedSearchAvailableFilterType filterType) {
        // TODO se rimuovi la region rimetti il default
        switch (filterType) {
            // Removing the region restores the default region instead of leaving it null, which
            // applyFilter needs because it reads the region's id.
            case Region:
                model.setRegion(null);
                setDefaults(machineIdDefault, keyFamilySetDefault, regionDefault);
                break;
            case KeyType:
                model.setKeyType(null);
                break;
            case CylinderManufacturer:
                model.setCylinderManufacturer(null);
                break;
            case LockSystem:
                model.setLockSystem(null);
                break;
            case CardInstance:
                model.setCardInstance(null);
                break;
            case AxisCuts:
                model.setAxisCuts(null);
                break;
            // Removing the code also clears the code matches and serial number that the setCode
            // helpers and setCodeMatchAndSerialNumber store with it.
            case Code:
                model.setCode(null);
                model.setCodeMatches(null);
                model.setSerialNumber(null);
                break;
            case KeyblankManufacturer:
                model.setKeyblankManufacturer(null);
                break;
            case Keyblank:
                model.setKeyblank(null);
                break;
            case VehicleManufacturer:
                model.setVehicleBrand(null);
                break;
            case VehicleModel:
                model.setVehicleModel(null);
                break;
            case VehicleYear:
                model.setYear(null);
                break;
            // An unknown filter type returns false and contacts neither the model nor the service.
            default:
                KLog.e(getTAG(), "ERROR TIPO FILTRO MANCANTE");
                return false;
        }
        try {
            applyFilter(false);
        } catch (RemoteServiceException e) {
            // TODO catch exception
            e.printStackTrace();
            numberOfResults = null;
            return false;
        }
        // As in removeAllFilter, a successful apply without a count leaves no count known
        // afterwards.
        numberOfResults = null;
        return true;
    }

    @Override
    public void reset() {
        // The local model and the service-side search are both reset, and the cached count is
        // dropped.
        model.reset();
        service.resetAdvancedSearch();
        numberOfResults = null;
    }

    // DefaultWizard method

    @Override
    protected void setInputDataSpecific(AdvancedSearchModel advancedSearchModel) {
        // The superclass handles the input first, then the same object becomes the model that
        // every accessor reads.
        super.setInputDataSpecific(advancedSearchModel);
        model = advancedSearchModel;
    }

    @Override
    public AdvancedSearchModel getModel() {
        return model;
    }
    // end of DefaultWizard methods


    @Override
    public void setAliasType(AliasTypeSDO aliasType) {
        // The alias type is applied without a count, so on success numberOfResults ends at -1. On
        // failure it stays null, because applyFilter had already cleared it.
        model.setAliasType(aliasType);
        try {
            applyFilter(false);
        } catch (RemoteServiceException e) {
            // TODO catch exception
            KLog.e(TAG, "setAliasType applyFilter failed: " + e.getMessage());
        }
    }

    /**
     * set model and service default paramets
     *
     * @param machineId
     * @param keyFamilySet
     * @param regionSDO
     */
    @Override
    public void setDefaults(int machineId, String keyFamilySet, RegionSDO regionSDO) {
        // The defaults are stored before the model changes, so later filter removals can restore
        // them.
        machineIdDefault = machineId;
        keyFamilySetDefault = keyFamilySet;
        regionDefault = regionSDO;

        model.setMachineId(machineId);
        model.setKeyFamilySet(keyFamilySet);
        model.setRegion(regionSDO);

        // The region argument must be non-null, because its id is read here for the service call.
        service.setDefautsAdvancedSearch("" + model.getMachineId(), model.getKeyFamilySet(), model.getRegion().getRegionId());
    }

    @Override
    public AdvancedSearchModel getResultData() {
        // The returned object is the model itself, not a copy, and it now carries the service, so
        // changes to it show in this search.
        AdvancedSearchModel result = model;
        result.setService(service);
        return result;
    }

    /**
     * ask service the list of available key types
     *
     * @return
     * @throws RemoteServiceException
     */
    @Override
    public List<KeyTypeResultSDO> getCompatibleKeyTypes() throws RemoteServiceException {
        return service.getCompatibleKeyTypes();
    }

    /**
     * ask service the list of available cylinder manifacturers
     *
     * @return
     * @throws RemoteServiceException
     */
    @Override
    public List<CylinderResultSDO> getCompatibleCylinderManufacturers() throws RemoteServiceException {
        return service.getCompatibleCylinderManufacturers();
    }

    /**
     * ask service the list of available cylinder axis cuts
     *
     * @return
     * @throws RemoteServiceException
     */
    @Override
    public List<String> getCompatibleAxisCuts() throws RemoteServiceException {
        return service.getCompatibleAxisCuts();
    }

    /**
     * ask service the list of available lock systems
     *
     * @return
     * @throws RemoteServiceException
     */
    @Override
    public List<String> getCompatibleLockSystems() throws RemoteServiceException {
        return service.getCompatibleLockSystems();
    }

    @Override
    public List<RegionSDO> getCompatibleRegions() throws RemoteServiceException {
        return service.getCompatibleRegions();
    }

    @Override
    public List<CardResultSDO> getCompatibleCardInstances(AliasTypeSDO alias) throws RemoteServiceException {
        return service.getCompatibleCardInstances(alias);
    }

    @Override
    public List<KeyBlankManufacturerDataResultSDO> getCompatibleKeyblankManufacturers() throws
            RemoteServiceException {
        // When a keyblank is selected, its id narrows the manufacturer list. Otherwise null is
        // passed.
        KeyBlankSDO kb = model.getKeyblank();
        Integer keyBlankID = null;
        if (kb != null) {
            keyBlankID = kb.getId();
        }
        return service.getCompatibleKeyblankManufacturers(keyBlankID);
    }

    @Override
    public List<KeyBlankSDO> getCompatibleKeyblanks() throws RemoteServiceException {
        // This mirrors getCompatibleKeyblankManufacturers: the selected manufacturer's id, or
        // null, narrows the keyblank list.
        KeyBlankManufacturerDataResultSDO kbm = model.getKeyblankManufacturer();
        Integer keyBlankManufacturerdID = null;
        if (kbm != null) {
            keyBlankManufacturerdID = kbm.getKeyBlankManufacturerId();
        }
        return service.getCompatibleKeyblanks(keyBlankManufacturerdID);
    }


    @Override
    public List<BrandSDO> getCompatibleVehicleBrands() throws RemoteServiceException {
        return service.getCompatibleVehicleBrands();
    }

    @Override
    public List<ModelWithBrandSDO> getCompatibleVehicleModels() throws RemoteServiceException {
        return service.getCompatibleVehicleModels();
    }

    @Override
    public List<YearRangeResultSDO> getCompatibleVehicleYearRange() throws RemoteServiceException {
        return service.getCompatibleVehicleYearRange();
    }

    /**
     * ask service
     *
     * @param code
     * @return
     * @throws RemoteServiceException
     */
    @Override
    public List<CodeMatchAndSerialNumberSDO> codeSearch(String code) throws RemoteServiceException {
        // Null, empty and too-short codes return a new empty list without contacting the service.
        if (code == null || code.isEmpty()) {
            return new ArrayList<>();
        }
        // Length is measured after trimming, so "  ab " counts as 2 characters.
        if (code.trim().length() < CODE_MIN_CHAR_NUMBER) {
            return new ArrayList<>();
        }
        // assicurarsi che l'ultima applicazione dei filtri sia quella corrente
        service.setCurrentAdvancedSearch("" + model.getMachineId(), model.getKeyFamilySet(), model.getRegion().getRegionId
                (), model.toFiltersList(), false);
        // Codes are matched for the model's current alias type, against the filter state sent just
        // before.
        return service.getCompatibleCodes(model.getAliasType(), code);
    }

    /**
     * A non-null code is stored in upper case with its matches, so "ab12" becomes "AB12". A null
     * code clears both and ignores the list.
     */
    private void setCode(String code, List<CodeMatchSDO> codeMatchResult) {
        String upperCode;
        if (code != null) {
            upperCode = code.toUpperCase();
            // store result into model
            model.setCodeMatches(codeMatchResult);
            model.setCode(upperCode);
        } else {
            // store result into model
            model.setCodeMatches(null);
            model.setCode(null);
        }

    }

    /**
     * The serial number is written only when selectedRowIndex is non-null and zero or more.
     * Otherwise the serial number already in the model stays.
     */
    private void setCode(String code, Integer serialNr, List<CodeMatchSDO> codeMatch, Integer selectedRowIndex) {
        // store result into model
        setCode(code, codeMatch);

        if (selectedRowIndex == null || selectedRowIndex < 0) {
            return;
        } else {
            model.setSerialNumber(serialNr);
        }

    }

    @Override
    public void setCodeMatchAndSerialNumber(String code, List<CodeMatchAndSerialNumberSDO> result) {
        // Each code match is copied out in result order. Serial numbers are not stored here, and
        // result must be non-null for the loop.
        List<CodeMatchSDO> codeMatch = new ArrayList<>();
        for (CodeMatchAndSerialNumberSDO cur : result) {
            codeMatch.add(cur.getCodeMatch());
        }
        setCode(code, codeMatch);
    }

    @Override
    public void setCodeMatchAndSerialNumber(String code, List<CodeMatchAndSerialNumberSDO> result, CodeMatchAndSerialNumberSDO
            selectedItem) {
        // A selected item overwrites the model's serial number with its series id. When
        // selectedItem is null, the existing serial number is left unchanged.
        setCodeMatchAndSerialNumber(code, result);
        if (selectedItem != null) {
            model.setSerialNumber(selectedItem.getSerialNumber().getSeriesId());
        }
    }

    @Override
    public boolean hasFilters() {
        return model.hasFilters();
    }

    @Override
    public boolean isLikeSearch() {
        return model.isLikeSearch();
    }

    @Override
    public void setLikeSearch(boolean isLikeSearch) {
        // Unlike setLockSystem, this only changes the flag and does not re-apply the filters.
        model.setLikeSearch(isLikeSearch);
    }

    @Override
    public List<SerialNumberResultSDO> loadResults() throws ApiException, RemoteServiceException {
        // loadResults and loadModel return the same rows.
        return loadModel();
    }

    @Override
    public List<SerialNumberResultSDO> loadModel() throws ApiException, RemoteServiceException {
        AdvancedSearchModel advancedModel = getResultData();
        // The alias type must be set, because its id is read here. The machine id goes in as a
        // String, as in applyFilter.
        SerialNumberFilter filter = new SerialNumberFilter();
        filter.setAliasTypeId(model.getAliasType().getId());
        filter.setMachineSet("" + model.getMachineId());
        // The rows come from the input data's getResults with this filter.
        return getInputData().getResults(filter);
    }

    @Override
    public String resultToString(SerialNumberResultSDO cur) {
        // A null row renders as an empty string.
        if (cur != null) {
            return cur.getSeriesDescription();
        }
        return "";
    }

    public String getTAG() {
        return TAG;
    }

}
