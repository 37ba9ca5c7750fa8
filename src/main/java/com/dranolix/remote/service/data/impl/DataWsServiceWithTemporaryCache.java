/*
 * Keeps short-lived in-memory copies of lookup results from the remote data service on top of
 * DataWsServiceDefault, so repeated searches and by-id lookups can be answered without another
 * remote call. Each list cache is tied to the filter that produced it. A get*Local method returns
 * the stored list only when the caller's filter equals the stored one; otherwise it clears the
 * entry and returns null. The matching set*Local method stores the filter and the list together.
 * The by-id overrides scan these lists first and fall back to the parent class when the list is
 * unset, the filter does not fit or no entry matches, while licence maps are keyed by one shared
 * machine set code and init, resetCache and destroy wipe every cached field.
 */
package com.dranolix.remote.service.data.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.machinedata.MachineDataProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every cached field starts out null (keyBlanksWithImage false), and the get methods treat null as
 * a miss.
 */
public abstract class DataWsServiceWithTemporaryCache extends DataWsServiceDefault{

    private List<AliasTypeSDO> aliasTypes;
    private List<RegionSDO> regions;
    private List<KeyBlankSDO> allKeyblanks;
    private List<SerialNumberResultSDO> allSerialNumbers;
    private List<CardResultSDO> allCards;
    private List<CylinderResultSDO> allCylinder;

    private List<BrandSDO> brandCar;
    private List<BrandSDO> brandMoto;
    /**
     * The last filters used for each list, stored by the setters below as clones of the caller's
     * filter.
     */
    private CardFilter currCardFilter;
    private SerialNumberFilter currSerialNumberFilter;
    private KeyBlankFilter currKeyBlankFilter;
    private CylinderFilter cylinderFilter;

    /**
     * Records whether allKeyblanks was loaded with images; together with the key-blank filter it
     * forms that cache's key.
     */
    private boolean keyBlanksWithImage = false;

    /**
     * The last brand filter for each vehicle type, stored by reference rather than cloned.
     */
    private VehicleFilter vehicleBrandFilterCar;
    private VehicleFilter vehicleBrandFilterMoto;

    /**
     * Licence maps for series ids and card instance ids both belong to the single code in
     * licenceMachineSet, so storing either map with a new code re-keys the other map as well.
     */
    private Map<Integer, ValueTypeSDO> seriesIdLicenced;
    private Map<Integer, ValueTypeSDO> cardInstanceLicenced;
    private String licenceMachineSet = null;


    /**
     * Keys of the two-entry map passed to and from the combined licence getter and setter.
     */
    protected static final String KEY_SERIESID = "seriesId";
    protected static final String KEY_CARDINSTANCEID = "cardInstaceId";

    public DataWsServiceWithTemporaryCache(DataWsServiceClient client, TokenProvider tokenProvider,
                                           HeaderProvider headerProvider, MachineDataProvider machineProvider, Logable logger){
        super(client, tokenProvider, headerProvider, machineProvider, logger);
    }

    @Override
    public void init(){
        logDebug(getTAG(), "init");
        // Parent initialization runs first, then the local cache is cleared so a re-initialized
        // service does not answer from lists loaded before.
        super.init();
        this.resetLocalTemporaryCache();
    }

    /**
     * Puts every cached field back to its initial state. It always returns true, so the && in
     * resetCache does not skip the parent reset.
     */
    private synchronized boolean resetLocalTemporaryCache(){
        logDebug(getTAG(), "resetLocalTemporaryCache");
        aliasTypes = null;
        regions = null;
        allKeyblanks = null;
        allSerialNumbers = null;
        allCards = null;
        allCylinder = null;

        brandCar = null;
        brandMoto = null;
        currCardFilter = null;
        currSerialNumberFilter = null;
        currKeyBlankFilter =  null;
        cylinderFilter =  null;

        keyBlanksWithImage = false;

        vehicleBrandFilterCar = null;
        vehicleBrandFilterMoto = null;
        seriesIdLicenced = null;
        cardInstanceLicenced = null;
        licenceMachineSet = null;

        return true;
    }
    @Override
    public synchronized boolean resetCache(){
        // The local cache is cleared before the parent cache, and the parent's result becomes the
        // return value.
        return this.resetLocalTemporaryCache() && super.resetCache();
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // Private customization of objects for filter management
    // ---------------------------------------------------------------------------------------------------------------------

    private synchronized void setCurrSerialNumberFilter(SerialNumberFilter filter) {
        // Stores a clone of the filter. A null filter, or one whose clone throws
        // CloneNotSupportedException, leaves no stored filter, so the next lookup misses.
        if(filter != null) {
            try {
                this.currSerialNumberFilter = filter.clone();
                return;
            } catch (CloneNotSupportedException e) {
            }
        }

        this.currSerialNumberFilter = null;
    }

    private synchronized SerialNumberFilter getCurrSerialNumberFilter() {
        return this.currSerialNumberFilter;
    }

    private synchronized void setCurrCardFilter(CardFilter filter) {
        // Uses the same clone-or-null rule as the serial number filter.
        if(filter != null) {
            try {
                this.currCardFilter = filter.clone();
                return;
            } catch (CloneNotSupportedException e) {
            }
        }

        this.currCardFilter = null;
    }

    private synchronized CardFilter getCurrCardFilter() {
        return this.currCardFilter;
    }

    private synchronized void setCurrKeyBlankFilter(KeyBlankFilter filter) {
        // Uses the same clone-or-null rule as the serial number filter.
        if(filter != null) {
            try {
                this.currKeyBlankFilter = filter.clone();
                return;
            } catch (CloneNotSupportedException e) {
            }
        }

        this.currKeyBlankFilter = null;
    }

    private synchronized KeyBlankFilter getCurrKeyBlankFilter() {
        return this.currKeyBlankFilter;
    }

    private synchronized void setCurrCylinderFilter(CylinderFilter filter) {
        // Uses the same clone-or-null rule; the stored value goes into the cylinderFilter field.
        if(filter != null) {
            try {
                this.cylinderFilter = filter.clone();
                return;
            } catch (CloneNotSupportedException e) {
            }
        }

        this.cylinderFilter = null;
    }

    private synchronized CylinderFilter getCurrCylinderFilter() {
        return this.cylinderFilter;
    }

    /**
     * Selects the stored brand filter by vehicle type. A null type, or one that is neither CAR nor
     * BIKE, gives null, which getBrandsByFilterLocal treats as a miss.
     */
    private synchronized VehicleFilter getCurrVehicleBrandFilter(Integer vehicleType) {
        if(vehicleType == null){
            return null;
        } else if(vehicleType.intValue() == VehicleFilter.CAR) {
            return this.vehicleBrandFilterCar;
        } else if(vehicleType.intValue() == VehicleFilter.BIKE){
            return this.vehicleBrandFilterMoto;
        } else {
            return null;
        }
    }

    private synchronized void setCurrVehicleBrandFilter(Integer vehicleType, VehicleFilter filter) {
        // A null filter, or one with no vehicle type id, leaves both stored filters unchanged.
        // Otherwise vehicleType is unboxed, so it must be non-null.
        if(filter != null && filter.getVehicleTypeId() != null){
            if(vehicleType.intValue() == VehicleFilter.CAR) {
                this.vehicleBrandFilterCar = filter;
            }
            if(vehicleType.intValue() == VehicleFilter.BIKE) {
                this.vehicleBrandFilterMoto = filter;
            }
        }
    }


    // ---------------------------------------------------------------------------------------------------------------------
    // AliasTypeSDO local temporary cache management
    // ---------------------------------------------------------------------------------------------------------------------
    protected synchronized List<AliasTypeSDO> getAliasTypeLocal(){
        logDebug(getTAG(), "getAliasTypeLocal");
        return this.aliasTypes;
    }
    protected synchronized void setAliasTypeLocal(List<AliasTypeSDO> aliasTypes){
        logDebug(getTAG(), "setAliasTypeLocal");
        this.aliasTypes = aliasTypes;
    }
    @Override
    public synchronized AliasTypeSDO getAliasTypeById(int aliasTypeId) throws RemoteServiceException {
        // An empty or unloaded list sends the lookup straight to the parent.
        if(this.aliasTypes == null || this.aliasTypes.size() == 0){
            return super.getAliasTypeById(aliasTypeId);
        }
        // Returns the first entry from getAliasType() whose id matches. With no match the parent
        // lookup is used.
        for(AliasTypeSDO aliasType:getAliasType()){
            if(aliasType.getId() == aliasTypeId){
                return aliasType;
            }
        }
        return super.getAliasTypeById(aliasTypeId);
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // Regions Management
    // ---------------------------------------------------------------------------------------------------------------------

    protected synchronized List<RegionSDO> getRegionsLocal(){
        logDebug(getTAG(), "getRegionsLocal");
        return this.regions;
    }

    protected synchronized void setRegionsTypeLocal(List<RegionSDO> regionSDOS){
        logDebug(getTAG(), "setRegionsLocal");
        this.regions = regionSDOS;
    }

    @Override
    public synchronized RegionSDO getRegionById(int regionId) throws RemoteServiceException {
        // An empty or unloaded region list sends the lookup straight to the parent.
        if(this.regions == null || this.regions.size() == 0){
            return super.getRegionById(regionId);
        }
        for(RegionSDO region:getAllRegions()){
            // Regions with a null id are skipped, so the comparison never unboxes null.
            if(region.getRegionId() != null && region.getRegionId() == regionId){
                return region;
            }
        }
        return super.getRegionById(regionId);
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // BrandSDO for car/moto Management
    // ---------------------------------------------------------------------------------------------------------------------

    protected synchronized List<BrandSDO> getBrandsByFilterLocal(VehicleFilter filter) throws RemoteServiceException {
        logDebug(getTAG(), "getBrandsByFilterLocal");
        // filter must be non-null, since its vehicle type id is read right away.
        VehicleFilter currVehicleBrandFilter = this.getCurrVehicleBrandFilter(filter.getVehicleTypeId());
        // This is the first request for this vehicle type. The filter is recorded and the parent's
        // remote result is returned as is, without being put into brandCar or brandMoto; only
        // setBrandsByFilterLocal fills those lists.
        if(currVehicleBrandFilter == null) {
            this.setCurrVehicleBrandFilter(filter.getVehicleTypeId(), filter);
            return super.getBrandsByFilter(filter);
        } else if(currVehicleBrandFilter.equals(filter)) {
            if(filter.getVehicleTypeId().intValue() == VehicleFilter.CAR){
                return this.brandCar;
            } else if(filter.getVehicleTypeId().intValue() == VehicleFilter.BIKE){
                return this.brandMoto;
            } else {
                return null;
            }
        } else {
            this.setCurrVehicleBrandFilter(filter.getVehicleTypeId(), null);
            return null;
        }
    }
    protected synchronized void setBrandsByFilterLocal(VehicleFilter filter, List<BrandSDO> brands) {
        logDebug(getTAG(), "setBrandsByFilterLocal");
        if(filter != null) {
            // A non-null filter must carry a vehicle type id, since it is unboxed here. A type
            // that is neither CAR nor BIKE stores no list, but the filter is still recorded.
            if(filter.getVehicleTypeId().intValue() == VehicleFilter.CAR){
                this.brandCar = brands;
            }
            if(filter.getVehicleTypeId().intValue() == VehicleFilter.BIKE){
                this.brandMoto = brands;
            }
            setCurrVehicleBrandFilter(filter.getVehicleTypeId(), filter);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // CylinderSDO Management
    // ---------------------------------------------------------------------------------------------------------------------
    protected synchronized List<CylinderResultSDO> getAllCylinderLocal(CylinderFilter cfilter) {
        logDebug(getTAG(), "getAllCylinderLocal");
        // The cache hits only when a filter is stored and equals the caller's. On any miss both
        // the filter and the list are dropped, so a later call with the old filter misses too.
        if(getCurrCylinderFilter() != null && cfilter != null && cfilter.equals(getCurrCylinderFilter())) {
            return allCylinder;
        } else {
            setCurrCylinderFilter(null);
            allCylinder = null;
            return null;
        }
    }
    protected synchronized void setAllCylinderLocal(CylinderFilter cfilter, List<CylinderResultSDO> cylinderDOSList) {
        logDebug(getTAG(), "getAllCylinderLocal");
        // The filter is stored first as a clone. A null filter drops the list even if one was
        // passed.
        setCurrCylinderFilter(cfilter);
        if(cfilter != null){
            this.allCylinder = cylinderDOSList;
        } else {
            this.allCylinder = null;
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // SerialNumberResultSDO Management
    // ---------------------------------------------------------------------------------------------------------------------

    protected synchronized List<SerialNumberResultSDO> getAllSerialNumberLocal(SerialNumberFilter cfilter) {
        logDebug(getTAG(), "getAllSerialNumberLocal");
        // Uses the same hit rule as the cylinder cache: a stored, equal filter returns the list,
        // and anything else clears both.
        if(getCurrSerialNumberFilter() != null && cfilter != null && cfilter.equals(getCurrSerialNumberFilter())) {
            return allSerialNumbers;
        } else {
            setCurrSerialNumberFilter(null);
            allSerialNumbers = null;
            return null;
        }
    }

    protected synchronized void setAllSerialNumberLocal(SerialNumberFilter cfilter, List<SerialNumberResultSDO> serialNumberList) {
        logDebug(getTAG(), "setAllSerialNumberLocal");
        // The filter is stored first as a clone. A null filter drops the list even if one was
        // passed.
        setCurrSerialNumberFilter(cfilter);
        if(cfilter != null){
            this.allSerialNumbers = serialNumberList;
        } else {
            this.allSerialNumbers = null;
        }
    }

    @Override
    public SerialNumberResultSDO findSerialNumberById(com.dranolix.remote.search.sn.filter.SerialNumberFilter serialNumberFilter) throws RemoteServiceException {
        // The cache is skipped when no filter is stored, the argument is null, its seriesId is -1,
        // or its alias type id differs from the stored filter's. Only the alias type is compared
        // here, not the whole filter.
        if(getCurrSerialNumberFilter() == null || serialNumberFilter == null ||
                serialNumberFilter.getSeriesId() == -1 || serialNumberFilter.getAliasTypeId() != getCurrSerialNumberFilter().getAliasTypeId()){
            return super.findSerialNumberById(serialNumberFilter);
        }
        // For the matching seriesId, entries whose alias is null or not positive are skipped and
        // the first positive one wins. For example, entries for series 7 with alias 0 and then 3
        // return the alias 3 entry.
        for(SerialNumberResultSDO serialNumber:allSerialNumbers){
            if(serialNumber.getSeriesId() == serialNumberFilter.getSeriesId()){
                if(serialNumber.getSerialNumberAlias() == null || serialNumber.getSerialNumberAlias().intValue() <= 0){
                    continue;
                } else {
                    return serialNumber;
                }
            }
        }
        // If no cached entry qualified, the parent looks it up remotely.
        return super.findSerialNumberById(serialNumberFilter);
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // KeyblankSDO Management
    // ---------------------------------------------------------------------------------------------------------------------

    protected synchronized List<KeyBlankSDO> getAllKeyBlankLocal(KeyBlankFilter cfilter, boolean loadimage) {
        logDebug(getTAG(), "getAllKeyBlankLocal");
        // The key is the filter plus the image flag. The same filter asked with loadimage true
        // after a load without images is a miss.
        if(getCurrKeyBlankFilter() != null && cfilter != null && cfilter.equals(getCurrKeyBlankFilter()) && keyBlanksWithImage == loadimage) {
            return allKeyblanks;
        } else {
            // Unlike the other list caches, a miss records the new filter and flag but leaves the
            // list null. Until setAllKeyBlanksLocal runs, the same request keeps missing.
            setCurrKeyBlankFilter(cfilter);
            keyBlanksWithImage = loadimage;
            allKeyblanks = null;
            // Force local reset
            return null;
        }
    }
    protected synchronized void setAllKeyBlanksLocal(KeyBlankFilter cfilter, boolean loadimage, List<KeyBlankSDO> keyblankList) {
        logDebug(getTAG(), "setAllKeyBlanksLocal");
        // The filter is cloned and the flag is stored even when cfilter is null. In that case the
        // list is dropped.
        setCurrKeyBlankFilter(cfilter);
        keyBlanksWithImage = loadimage;
        if(cfilter != null){
            this.allKeyblanks = keyblankList;
        } else {
            this.allKeyblanks = null;
        }
    }

    public synchronized KeyBlankSDO getKeyBlankByIdLocal(Integer keyBlankId, Boolean withimages){
        logDebug(getTAG(), "getKeyBlankByIdLocal");
        // Only the cached key blanks are searched. A null id, or an unset or empty list, returns
        // null without any remote call.
        if(keyBlankId != null && this.allKeyblanks != null && this.allKeyblanks.size() > 0){
            for(KeyBlankSDO  kb:this.allKeyblanks){
                if(kb.getId() == keyBlankId.intValue()){
                    // When images are requested, an entry without images is passed over and the
                    // search continues to a later entry with the same id. If none has images, null
                    // is returned.
                    if(withimages != null && withimages.booleanValue()){
                        if(kb.hasImages()){
                            return kb;
                        } else {
                            continue;
                        }
                    } else {
                        return kb ;
                    }
                }
            }
        }
        return null;
    }
    public synchronized void setKeyBlankByIdLocal(KeyBlankSDO kb){
        logDebug(getTAG(), "setKeyBlankByIdLocal");
        // Replaces in place the first entry with the same id that is not already equal to kb. An
        // equal entry is left alone and the loop goes on.
        if(kb != null && this.allKeyblanks != null && this.allKeyblanks.size() > 0){
            for(int i = 0; i < this.allKeyblanks.size(); i++){
                if(this.allKeyblanks.get(i).getId() == kb.getId() && !this.allKeyblanks.get(i).equals(kb)){
                    this.allKeyblanks.set(i, kb);
                    // Nothing is added when no id matches, so the list keeps its size.
                    return;
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // CardResultSDO Management
    // ---------------------------------------------------------------------------------------------------------------------
    public synchronized List<CardResultSDO> getAllCardsLocal(CardFilter filter) {
        logDebug(getTAG(), "getAllCardsLocal");
        // Uses the same hit rule as the other list caches: a stored, equal filter returns the
        // list, and anything else clears both.
        if(getCurrCardFilter() != null && filter != null && filter.equals(getCurrCardFilter())) {
            return allCards;
        } else {
            setCurrCardFilter(null);
            allCards = null;
            return null;
        }
    }
    protected synchronized void setAllCardLocal(CardFilter filter, List<CardResultSDO> cardList) {
        logDebug(getTAG(), "setAllCardLocal");
        // The filter is stored first as a clone. A null filter drops the list.
        setCurrCardFilter(filter);
        if(filter != null){
            this.allCards = cardList;
        } else {
            this.allCards = null;
        }
    }

    @Override
    public CardResultSDO findCardByFilter(CardFilter cardInstanceFilter) throws RemoteServiceException {
        // Applies the same bypass rules as findSerialNumberById, using the card instance id and a
        // -1 sentinel, and compares only the alias type id with the stored filter.
        if(getCurrCardFilter() == null || cardInstanceFilter == null ||
                cardInstanceFilter.getCardInstaceId() == -1 || cardInstanceFilter.getAliasTypeId() != getCurrCardFilter().getAliasTypeId()){
            return super.findCardByFilter(cardInstanceFilter);
        }
        // Entries with a null or non-positive card instance alias are skipped. The first positive
        // one for the id is returned; otherwise the parent lookup runs.
        for(CardResultSDO card:allCards){
            if(card.getCardInstanceId() == cardInstanceFilter.getCardInstaceId()){
                if(card.getCardInstanceAlias() == null || card.getCardInstanceAlias().intValue() <= 0){
                    continue;
                } else {
                    return card;
                }
            }
        }
        return super.findCardByFilter(cardInstanceFilter);
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // Allowed licenced feature on seriesId and cardInstaceId
    // ---------------------------------------------------------------------------------------------------------------------

    protected synchronized Map<Integer, ValueTypeSDO> getAllLicencedSeriesIdLocal(String machinSetCode) {
        logDebug(getTAG(), "getAllLicencedSeriesIdLocal");
        // A miss happens when the series map is unset, no machine set is stored, or the code
        // differs. Then all three licence fields are cleared, so the card instance map is lost
        // too. For example, after storing both maps for code A, asking for code B clears both.
        if(this.seriesIdLicenced == null || this.licenceMachineSet == null || !this.licenceMachineSet.equals(machinSetCode)) {
            this.seriesIdLicenced = null;
            this.cardInstanceLicenced = null;
            this.licenceMachineSet = null;
        }
        return this.seriesIdLicenced;
    }

    protected synchronized void setAllLicencedSeriesIdLocal(String machinSetCode, Map<Integer, ValueTypeSDO> sideLicence) {
        logDebug(getTAG(), "setAllLicencedSeriesIdLocal");
        // A null code, or a null or empty map, clears the series map and the shared code. The card
        // map object stays, but with no code its getter will miss and clear it.
        if(machinSetCode != null && sideLicence != null && !sideLicence.isEmpty()){
            this.seriesIdLicenced = sideLicence;
            this.licenceMachineSet = machinSetCode;
        } else {
            this.seriesIdLicenced = null;
            this.licenceMachineSet = null;
        }
    }

    protected synchronized Map<Integer, ValueTypeSDO> getAllLicencedCardInstanceIdLocal(String machinSetCode) {
        logDebug(getTAG(), "getAllLicencedCardInstanceIdLocal");
        // Mirrors the series getter. A missing card map also clears the series map, even when the
        // code matches.
        if(this.cardInstanceLicenced == null || this.licenceMachineSet == null || !this.licenceMachineSet.equals(machinSetCode)) {
            this.seriesIdLicenced = null;
            this.cardInstanceLicenced = null;
            this.licenceMachineSet = null;
        }
        return this.cardInstanceLicenced;
    }

    protected synchronized void setAllLicencedCardInstanceIdLocal(String machinSetCode, Map<Integer, ValueTypeSDO> sideLicence) {
        logDebug(getTAG(), "setAllLicencedCardInstanceIdLocal");
        // A null code, or a null or empty map, clears the card map and the shared code. The series
        // map then misses on its next read.
        if(machinSetCode != null && sideLicence != null && !sideLicence.isEmpty()){
            this.cardInstanceLicenced = sideLicence;
            this.licenceMachineSet = machinSetCode;
        } else {
            this.cardInstanceLicenced = null;
            this.licenceMachineSet = null;
        }
    }

    protected synchronized Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndCardInstanceIdLocal(String machinSetCode){
        logDebug(getTAG(), "getAllLicencedSeriesIdAndCardInstanceIdLocal");
        // The cache hits only when both maps and the code are present and the code matches. Any
        // gap clears all three fields and returns null.
        if(this.seriesIdLicenced == null ||  this.cardInstanceLicenced == null ||
                this.licenceMachineSet == null || !this.licenceMachineSet.equals(machinSetCode)) {
            Map<String, Map<Integer, ValueTypeSDO>> result = null;
            this.seriesIdLicenced = null;
            this.cardInstanceLicenced = null;
            this.licenceMachineSet = null;
            return result;
        } else {
            // A new outer map is built on each hit, but it holds the cached map objects themselves
            // under the two keys.
            Map<String, Map<Integer, ValueTypeSDO>> result = new HashMap<>();
            result.put(KEY_SERIESID, this.seriesIdLicenced);
            result.put(KEY_CARDINSTANCEID, this.cardInstanceLicenced);
            return result;
        }
    }

    protected synchronized void setAllLicencedSeriesIdAndCardInstanceIdLocal(String machineSet, Map<String, Map<Integer, ValueTypeSDO>> licenceSide) {
        logDebug(getTAG(), "setAllLicencedSeriesIdAndCardInstanceIdLocal");
        // Both keys must be present and both maps non-empty. Otherwise all three licence fields
        // are cleared rather than partly updated.
        if(machineSet != null && licenceSide != null && licenceSide.containsKey(KEY_SERIESID) &&
                licenceSide.containsKey(KEY_CARDINSTANCEID) && !licenceSide.get(KEY_SERIESID).isEmpty()
                && !licenceSide.get(KEY_CARDINSTANCEID).isEmpty()){
            this.seriesIdLicenced = licenceSide.get(KEY_SERIESID);
            this.cardInstanceLicenced = licenceSide.get(KEY_CARDINSTANCEID);
            this.licenceMachineSet = machineSet;
        } else {
            this.seriesIdLicenced = null;
            this.licenceMachineSet = null;
            this.cardInstanceLicenced = null;
        }
    }
    // ---------------------------------------------------------------------------------------------------------------------
    // Default methods for super class
    // ---------------------------------------------------------------------------------------------------------------------
    @Override
    public synchronized void destroy(){
        // The local cache is cleared before the parent is torn down.
        this.resetLocalTemporaryCache();
        super.destroy();
    }
}
