/*
 * Layers a persistent cache, reached through a CacheManager, over the web-service lookups of the
 * temporary-cache parent. Most cached lookups try three tiers in order: the parent's in-memory
 * local copy, then the matching per-type cache from the manager, then the remote call through
 * super. A remote result is saved back to the persistent cache and the local copy. Each cached
 * lookup has a no-flag overload that passes onInit false; with onInit true the local tier is
 * skipped and the flag is handed on to the cache's load and validity checks. The caching methods
 * are synchronized on the instance, so they never interleave, while the uncached pass-through
 * methods go straight to the parent.
 */
package com.dranolix.remote.service.data.impl;

import com.dranolix.mobile.app.data.datacache.CacheManager;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerFilter;
import com.dranolix.remote.search.keyblankmanufacturer.filter.ManufacturerKeyBlankFilter;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.data.DataServiceWithCache;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.machinedata.MachineDataProvider;

import java.util.List;
import java.util.Map;

public class DataWsServiceWithAdvancedCache extends DataWsServiceWithTemporaryCache implements DataServiceWithCache {
	
	private static final String TAG = "DataWsServiceWithAdvancedCache";
	/**
	 * Source of the per-type persistent caches (alias types, regions, brands, cylinders, key
	 * blanks, licences) and of the global validity check used by the serial-number and card
	 * lookups; it is also cleared by resetCache.
	 */
	private final CacheManager cacheManager;

	public DataWsServiceWithAdvancedCache(DataWsServiceClient restWsServiceClient, CacheManager cacheManager, 
			TokenProvider tokenProvider, HeaderProvider headerProvider, MachineDataProvider machineDataProvider, Logable logger) {
		super(restWsServiceClient, tokenProvider, headerProvider, machineDataProvider, logger);
		this.cacheManager = cacheManager;
	}
	
	@Override
	public void init() {
		Long startTime = logDebugTimeElapsed(getTAG(), "Init data service start");
		// Called only for its effect at startup; the returned validity flag is ignored. Both
		// arguments are true here, whereas the serial-number and card lookups pass false, true.
		cacheManager.isCacheValid(true, true);
		logDebugTimeElapsed(getTAG(), startTime, "Init data service  end");
	}

	@Override
	public synchronized boolean resetCache() {
		Long startTime = logDebugTimeElapsed(getTAG(), "resetCache start");
		boolean result = false;
		// The persistent cache is reset first; if that returns false, the && below short-circuits,
		// super.resetCache() is never called and the local tier keeps its data, so the method
		// returns true only when both resets report success.
		result = this.cacheManager.resetCache(); 
		result = result && super.resetCache();
		logDebugTimeElapsed(getTAG(), startTime, "resetCache end");
		return result;
	}
	
	
	@Override 
	public synchronized List<AliasTypeSDO> getAliasType() throws RemoteServiceException {
		return getAliasType(false);
	}
	
	
	/**
	 * Tiered lookup whose shape most methods below share. With onInit false and a non-empty local
	 * list, the local list is returned only if the alias-type cache says it is valid; if it is not
	 * valid, cacheList stays null and the web service is called. With onInit true, or an empty
	 * local list, the persistent cache is read first. Example: local holds 5 entries but the cache
	 * reports invalid, so the remote list is fetched, saved in the persistent cache and becomes
	 * the new local list.
	 */
	@Override
	public synchronized List<AliasTypeSDO> getAliasType(boolean onInit) throws RemoteServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getAliasType onInit["+onInit+"]");
		List<AliasTypeSDO> localList = null;
		List<AliasTypeSDO> cacheList = null;
		if(!onInit)
			localList  = this.getAliasTypeLocal();
		if(localList == null || localList.size() == 0) {
			// is null or empty
			cacheList = this.cacheManager.getAliasTypeSearchCache().loadAliasTypeFromCache(onInit);
			logDebugTimeElapsed(getTAG(), startTime, "getAliasType: load from cache");
		} else if(this.cacheManager.getAliasTypeSearchCache().isCacheValid(onInit)) {
			// isn't null and cache is valid
			logDebugTimeElapsed(getTAG(), startTime, "getAliasType: already loaded and cache valid");
			return localList;
		}
		// An empty list from the persistent cache counts as a miss, the same as null, so an empty
		// cache always triggers a remote call; whatever the remote returns is saved, even if
		// empty.
		if(cacheList == null || cacheList.size() == 0) {
			// is null or empty
			cacheList = super.getAliasType();
			logDebugTimeElapsed(getTAG(), startTime, "getAliasType: get from ws");
			this.cacheManager.getAliasTypeSearchCache().saveAliasTypeInCache(cacheList);
			logDebugTimeElapsed(getTAG(), startTime, "getAliasType: save in cache");
		}
		
		// Refreshing the local tier on every path that reaches here lets the next call without
		// onInit return early from the local copy.
		this.setAliasTypeLocal(cacheList);

		return cacheList;
	}
	
	
	@Override
	public synchronized List<RegionSDO> getAllRegions() throws RemoteServiceException {
		return getAllRegions(false);
	}
	
	/**
	 * Same three-tier flow as getAliasType, using the region cache; an empty list from either tier
	 * leads to a remote call.
	 */
	@Override
	public synchronized List<RegionSDO> getAllRegions(boolean onInit) throws RemoteServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getAllRegions onInit["+onInit+"]");
		List<RegionSDO> localList = null;
		List<RegionSDO> cacheList = null;
		if(!onInit)
			localList  = this.getRegionsLocal();
		if(localList == null || localList.size() == 0) {
			// is null or empty
			cacheList = this.cacheManager.getRegionSearchCache().loadRegionsFromCache(onInit);
			logDebugTimeElapsed(getTAG(), startTime, "getAllRegions: load from cache");
		} else if(this.cacheManager.getRegionSearchCache().isCacheValid(onInit)) {
			// isn't null and cache is valid
			logDebugTimeElapsed(getTAG(), startTime, "getAllRegions: already loaded and cache valid");
			return localList;
		}
		if(cacheList == null || cacheList.size() == 0) {
			// is null or empty
			cacheList = super.getAllRegions();
			logDebugTimeElapsed(getTAG(), startTime, "getAllRegions: get from ws");
			this.cacheManager.getRegionSearchCache().saveRegionsInCache(cacheList);
			logDebugTimeElapsed(getTAG(), startTime, "getAllRegions: save in cache");
		}
		
		this.setRegionsTypeLocal(cacheList);

		return cacheList;
	}
	
	
	@Override
	public synchronized List<BrandSDO> getBrandsByFilter(VehicleFilter searchFilter) throws RemoteServiceException {
		return getBrandsByFilter(searchFilter, false);
	}
	
	/**
	 * Tiered lookup keyed by the vehicle filter: the local tier, the brand cache load and its
	 * validity check all receive searchFilter, so each filter has its own cached result.
	 */
	@Override
	public synchronized List<BrandSDO> getBrandsByFilter(VehicleFilter searchFilter, boolean onInit) throws RemoteServiceException {
		// searchFilter.toString() runs before any lookup, so a null filter fails with a
		// NullPointerException here; the cylinder, serial-number, key-blank and card lookups do
		// the same with their filter.
		Long startTime = logDebugTimeElapsed(getTAG(), "getBrandsByFilter filter: "+ searchFilter.toString()+" onInit["+onInit+"]");
		List<BrandSDO> localList = null;
		List<BrandSDO> cacheList = null;

		if(!onInit)
			localList  = this.getBrandsByFilterLocal(searchFilter);
		if(localList == null || localList.size() == 0) {
			// is null or empty
			cacheList = this.cacheManager.getBrandSearchCache().loadBrandFromCache(searchFilter, onInit);
			logDebugTimeElapsed(getTAG(), startTime, "getBrandsByFilter: load form cache");
		} else if(this.cacheManager.getBrandSearchCache().isValidBrandInCache(searchFilter, onInit)) {
			// isn't null and cache is valid
			logDebugTimeElapsed(getTAG(), startTime, "getBrandsByFilter: already loaded and cache valid");
			return localList;
		}

		// Only null counts as a miss here, unlike the alias and region lookups: an empty brand
		// list loaded from the cache is accepted, stored locally and returned without a remote
		// call.
		if(cacheList == null) {
			// is null
			cacheList = super.getBrandsByFilter(searchFilter);
			logDebugTimeElapsed(getTAG(), startTime, "getBrandsByFilter: get from ws");
			this.cacheManager.getBrandSearchCache().saveBrandInCache(cacheList, searchFilter);
			logDebugTimeElapsed(getTAG(), startTime, "getBrandsByFilter: save in cache");
		}

		this.setBrandsByFilterLocal(searchFilter, cacheList);

		return cacheList;
	}
	
	/**
	 * Pass-through with no synchronized modifier, so it can run while a cached lookup holds the
	 * instance lock.
	 */
	@Override
	public List<ModelSDO> getModelsByFilter(VehicleFilter searchFilter) throws RemoteServiceException {
		// no cache for models
		return super.getModelsByFilter(searchFilter);
	}
	
	/**
	 * Also unsynchronized; every call reaches the parent directly.
	 */
	@Override
	public List<SeriesYearSDO> getSeriesYearByFilter(VehicleFilter searchFilter) throws RemoteServiceException {
		// no cache for series year
		return super.getSeriesYearByFilter(searchFilter);
	}
	
	
	@Override
	public synchronized List<CylinderResultSDO> getAllCylinder(CylinderFilter filter) throws RemoteServiceException {
		return getAllCylinder(filter, false);
	}
	
	/**
	 * Filter-keyed tiered lookup over the cylinder cache. As with brands, a null load is the only
	 * miss, so an empty cached list is returned as is; a non-empty local list with an invalid
	 * cache is logged and replaced by a fresh remote result, which is saved per filter.
	 */
	@Override
	public synchronized List<CylinderResultSDO> getAllCylinder(CylinderFilter filter, boolean onInit) throws RemoteServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getAllCylinder filter: "+ filter.toString() + " onInit["+onInit+"]");
		List<CylinderResultSDO> localList = null;
		List<CylinderResultSDO> cacheList = null;

		if(!onInit)
			localList  = this.getAllCylinderLocal(filter);
		if(localList == null || localList.size() == 0) {
			// is null or empty
			cacheList = this.cacheManager.getCylinderSearchCache().loadCylinderFromCache(filter, onInit);
			logDebugTimeElapsed(getTAG(), startTime, "getAllCylinder: load form cache");
		} else if(this.cacheManager.getCylinderSearchCache().isValidAllCylidnerInCache(filter, onInit)) {
			// isn't null and cache is valid
			logDebugTimeElapsed(getTAG(), startTime, "getAllCylinder: already loaded and cache valid");
			return localList;
		} else {
			logDebug(getTAG(), "getAllCylinder already loaded NOT valid");
		}

		if(cacheList == null) {
			// is null
			cacheList = super.getAllCylinder(filter);
			logDebugTimeElapsed(getTAG(), startTime, "getAllCylinder: get from ws");
			this.cacheManager.getCylinderSearchCache().saveAllCylinderInCache(filter, cacheList);
			logDebugTimeElapsed(getTAG(), startTime, "getAllCylinder: save in cache");
		}

		this.setAllCylinderLocal(filter,cacheList);

		return cacheList;
	}


	@Override
	public synchronized List<SerialNumberResultSDO> getAllSerialNumber(SerialNumberFilter filter)
			throws RemoteServiceException {
		return getAllSerialNumber(filter, false);
	}
	
	/**
	 * Two tiers only: the local copy and the web service. The local copy is used when the
	 * manager's global isCacheValid(false, true) holds; otherwise, or when the copy is empty or
	 * onInit is true, the remote list is fetched and stored locally but never written to the
	 * persistent cache.
	 */
	@Override
	public synchronized List<SerialNumberResultSDO> getAllSerialNumber(SerialNumberFilter filter, boolean onInit)
			throws RemoteServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getAllSerialNumber filter: "+ filter.toString() + " onInit["+onInit+"]");
		List<SerialNumberResultSDO> localList = null;
		List<SerialNumberResultSDO> cacheList = null;

		if(!onInit)
			localList  = this.getAllSerialNumberLocal(filter);
		if(localList == null || localList.size() == 0) {
			// is null or empty
		} else if(this.cacheManager.isCacheValid(false, true)) {
			// isn't null and cache is valid
			logDebugTimeElapsed(getTAG(), startTime, "getAllSerialNumber: already loaded and cache valid");
			return localList;
		} else {
			logDebug(getTAG(), "getAllSerialNumber already loaded NOT valid");
		}

		// cacheList is never assigned before this point, so the condition is always true and every
		// call that gets here goes to the remote service.
		if(cacheList == null || cacheList.size() == 0) {
			// is null or empty
			cacheList = super.getAllSerialNumber(filter);
			logDebugTimeElapsed(getTAG(), startTime, "getAllSerialNumber: get from ws");
		}

		this.setAllSerialNumberLocal(filter,cacheList);

		return cacheList;
	}
	
	@Override
	public List<KeyBlankManufacturerSDO> getManufacturerBySerialAlias(ManufacturerFilter aliasFilter)
			throws RemoteServiceException {
		// no cache for this method
		return super.getManufacturerBySerialAlias(aliasFilter);
	}
	
	@Override
	public List<KeyBlankSDO> getKeyBlankByManufacturerId(ManufacturerKeyBlankFilter filter)
			throws RemoteServiceException {
		// no cache for this method
		return super.getKeyBlankByManufacturerId(filter);
	}
	
	@Override
	public synchronized List<KeyBlankSDO> getAllKeyBlank(KeyBlankFilter filter, boolean withImages) throws RemoteServiceException {
		return getAllKeyBlank(filter, withImages, false);
	}
	
	
	/**
	 * Tiered key-blank lookup where the local tier is keyed by filter and withImages, but the
	 * persistent load and validity check receive only filter and onInit. The local copy is
	 * refilled only on the remote path; a non-empty list served from the persistent cache leaves
	 * the local tier cleared, so the next call reads the persistent cache again.
	 */
	@Override
	public synchronized List<KeyBlankSDO> getAllKeyBlank(KeyBlankFilter filter, boolean withImages, boolean onInit) throws RemoteServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getAllKeyBlank filter: "+ filter.toString()+" withImages: "+withImages + " onInit["+onInit+"]");
		List<KeyBlankSDO> localList = null;
		List<KeyBlankSDO> cacheList = null;
		if(!onInit)
			localList  = this.getAllKeyBlankLocal(filter, withImages);
		if(localList == null || localList.size() == 0) {
			// is null or empty
			cacheList = this.cacheManager.getKeyBlankSearchCache().loadAllKeyBlanksFromCache(filter, onInit);
			logDebugTimeElapsed(getTAG(), startTime, "getAllKeyBlank: load from cache");
			// Clears the local key-blank list before falling back, so a later call cannot be
			// served the old local copy; the invalid-cache branch below does the same.
			this.setAllKeyBlanksLocal(null, false, null);
			
		} else if(this.cacheManager.getKeyBlankSearchCache().isValidAllKeyBlanksInCache(filter, onInit)) {
			// isn't null and cache is valid
			logDebugTimeElapsed(getTAG(), startTime, "getAllKeyBlank: already loaded and cache valid. Keyblanks: "+localList.size());
			return localList;
		} else {
			this.setAllKeyBlanksLocal(null, false, null);
		}
		
		// Empty counts as a miss: the remote list is fetched with withImages, saved in the
		// persistent cache under the filter, then stored in the local tier under both filter and
		// withImages.
		if(cacheList == null || cacheList.size() == 0) {
			// is null or empty
			cacheList = super.getAllKeyBlank(filter, withImages);
			logDebugTimeElapsed(getTAG(), startTime, "getAllKeyBlank: get from ws. Keyblanks: "+cacheList.size());
			this.cacheManager.getKeyBlankSearchCache().saveAllKeyBlanksInCache(filter, cacheList);
			this.setAllKeyBlanksLocal(filter,withImages,cacheList);
			logDebugTimeElapsed(getTAG(), startTime, "getAllKeyBlank: save in cache");
		}
	
		return cacheList;
	}

	@Override
	public synchronized KeyBlankSDO getKeyBlankById(Integer id, Boolean withImages) throws RemoteServiceException {
		return getKeyBlankById(id, withImages, false);
	}

	/**
	 * Lookup of one key blank by id, ordered local copy, persistent cache, web service. The local
	 * copy is returned whenever it is non-null, with no validity check; onInit true skips it.
	 */
	@Override
	public synchronized KeyBlankSDO getKeyBlankById(Integer id, Boolean withImages, boolean onInit) throws RemoteServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getKeyBlankById keyBlankId: "+ id+" withImages: "+withImages + " onInit["+onInit+"]");
		KeyBlankSDO localKeyBlank = null;
		KeyBlankSDO cacheKeyBlank = null;

		if(!onInit)
			localKeyBlank  = this.getKeyBlankByIdLocal(id, withImages);
		if(localKeyBlank != null) {
			// already loaded
			logDebugTimeElapsed(getTAG(), startTime, "getKeyBlankById: already loaded");
			return localKeyBlank;		
		}
		
		cacheKeyBlank = this.cacheManager.getKeyBlankSearchCache().loadKeyBlankFromCache(id, onInit);
		logDebugTimeElapsed(getTAG(), startTime, "getKeyBlankById: load from cache");
		// Decision on the cached entry: null means fetch remotely and update the cache; withImages
		// null or false accepts the cached entry as is; withImages true accepts it only if
		// hasImages() is true, otherwise it is fetched again with images. Example: a cached blank
		// without images and withImages true costs one remote call.
		if(cacheKeyBlank == null) {
			// is null
			cacheKeyBlank = super.getKeyBlankById(id, withImages);
			logDebugTimeElapsed(getTAG(), startTime, "getKeyBlankById: get from ws.");
			this.cacheManager.getKeyBlankSearchCache().updateKeyBlankById(cacheKeyBlank);
			logDebugTimeElapsed(getTAG(), startTime, "getKeyBlankById: update in cache");
		} else if(withImages == null || !withImages) {
			// cached keyBlank and no image required
		} else if(cacheKeyBlank.hasImages()) {
			// cache valid
			logDebug(getTAG(), "getKeyBlankById cached: ["+id+"] with image");
		} else {
			// cached keyBlank without image and withImage true
			logDebug(getTAG(), "getKeyBlankById cached ["+id+"] without image and save in cache");
			// Refetch because the caller asked for images the cached entry lacks; the result
			// replaces the entry through updateKeyBlankById.
			cacheKeyBlank = super.getKeyBlankById(id, withImages);
			logDebugTimeElapsed(getTAG(), startTime, "getKeyBlankById: get from ws.");
			this.cacheManager.getKeyBlankSearchCache().updateKeyBlankById(cacheKeyBlank);
			logDebugTimeElapsed(getTAG(), startTime, "getKeyBlankById: update in cache");
		}
		// Every path past the early return stores the result locally, so a repeated call returns
		// it before touching the persistent cache; the local read receives withImages, while this
		// store receives only the blank.
		this.setKeyBlankByIdLocal(cacheKeyBlank);
		
		return cacheKeyBlank;
	}
	
	@Override
	public synchronized List<CardResultSDO> getAllCards(CardFilter filter) throws RemoteServiceException {
		return getAllCards(filter, false);
	}
	
	/**
	 * Same two-tier flow as getAllSerialNumber: the local copy is checked against the manager's
	 * global validity; otherwise a remote fetch is stored only in the local tier.
	 */
	@Override
	public synchronized List<CardResultSDO> getAllCards(CardFilter filter, boolean onInit) throws RemoteServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getAllCards filter: "+ filter.toString() + " onInit["+onInit+"]");
		List<CardResultSDO> localList = null;
		List<CardResultSDO> cacheList = null;

		if(!onInit)
			localList  = this.getAllCardsLocal(filter);
		if(localList == null || localList.size() == 0) {
			// is null or empty
		} else if(this.cacheManager.isCacheValid(false, true)) {
			// isn't null and cache is valid
			logDebugTimeElapsed(getTAG(), startTime, "getAllCards: already loaded and cache valid");
			return localList;
		} else {
			logDebug(getTAG(), "getAllCards already loaded NOT valid");
		}

		// As in getAllSerialNumber, cacheList is still null here, so this branch always runs.
		if(cacheList == null || cacheList.size() == 0) {
			// is null or empty
			cacheList = super.getAllCards(filter);
			logDebugTimeElapsed(getTAG(), startTime, "getAllCards: get from ws");
		}

		this.setAllCardLocal(filter,cacheList);

		return cacheList;
	}
	
	@Override
	public List<SerialNumberResultSDO> getSerialNumberByCard(CardFilter filter) throws RemoteServiceException {
		// no cache for this method
		return super.getSerialNumberByCard(filter);
	}
	
	@Override
	public synchronized Map<Integer, ValueTypeSDO> getAllLicencedSeriesId(String ms) throws RemoteWsServiceException {
		return getAllLicencedSeriesId(ms, false);
	}
	
	/**
	 * Tiered lookup of licensed series ids for ms. The local tier is keyed by ms, but the licence
	 * cache load and save take no ms, so one persistent copy serves every ms value. A null load is
	 * the only miss; an empty map from the cache is stored locally and returned.
	 */
	@Override
	public synchronized Map<Integer, ValueTypeSDO> getAllLicencedSeriesId(String ms, boolean onInit) throws RemoteWsServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getAllLicencedSeriesId: ms["+ms+"] onInit["+onInit+"]");
		Map<Integer, ValueTypeSDO> localMap = null;
		Map<Integer, ValueTypeSDO> cacheMap = null;
		if(!onInit)
			localMap  = this.getAllLicencedSeriesIdLocal(ms);
		
		if(localMap == null || localMap.isEmpty()) {
			// is null or empty
			cacheMap = this.cacheManager.getLicenceCache().loadLicenceSeriesFromCache(onInit);
		} else if(this.cacheManager.getLicenceCache().isCacheValid(onInit)) {
			// isn't null and cache is valid
			logDebug(getTAG(), "getAllLicencedCardInstaceId seriesId count: "+localMap.size());
			logDebugTimeElapsed(getTAG(), startTime, "getAllLicencedSeriesId: already loaded and cache valid");
			return localMap;
		}
		
		if(cacheMap == null) {
			// is null
			cacheMap = super.getAllLicencedSeriesId(ms);
			logDebugTimeElapsed(getTAG(), startTime, "getAllLicencedSeriesId: get from ws  seriesId count: "+cacheMap.size());
			this.cacheManager.getLicenceCache().saveLicenceSeriesInCache(cacheMap);
			logDebugTimeElapsed(getTAG(), startTime, "getAllLicencedSeriesId: save in cache");
		}
		
		this.setAllLicencedSeriesIdLocal(ms,cacheMap);
		return cacheMap;
		
	}

	
	@Override
	public synchronized Map<Integer, ValueTypeSDO> getAllLicencedCardInstanceId(String ms)
			throws RemoteWsServiceException {
		return getAllLicencedCardInstanceId(ms, false);
	}
	
	/**
	 * Mirror of getAllLicencedSeriesId for card-instance ids, using the card variants of the
	 * licence cache load and save and the same licence validity check.
	 */
	@Override
	public synchronized Map<Integer, ValueTypeSDO> getAllLicencedCardInstanceId(String ms, boolean onInit)
			throws RemoteWsServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getAllLicencedCardInstanceId: ms["+ms+"] onInit["+onInit+"]");
		Map<Integer, ValueTypeSDO> localMap = null;
		Map<Integer, ValueTypeSDO> cacheMap = null;
		if(!onInit)
			localMap  = this.getAllLicencedCardInstanceIdLocal(ms);
		
		if(localMap == null || localMap.isEmpty()) {
			// is null or empty
			cacheMap = this.cacheManager.getLicenceCache().loadLicenceCardsFromCache(onInit);
		} else if(this.cacheManager.getLicenceCache().isCacheValid(onInit)) {
			// isn't null and cache is valid
			logDebug(getTAG(), "getAllLicencedCardInstanceId cardInstaceId count: "+localMap.size());
			logDebugTimeElapsed(getTAG(), startTime, "getAllLicencedCardInstanceId: already loaded and cache valid");
			return localMap;
		}
		
		if(cacheMap == null) {
			// is null
			cacheMap = super.getAllLicencedCardInstanceId(ms);
			logDebugTimeElapsed(getTAG(), startTime, "getAllLicencedCardInstanceId: get from ws  cardInstanceId count: "+cacheMap.size());
			this.cacheManager.getLicenceCache().saveLicenceCardsInCache(cacheMap);
			logDebugTimeElapsed(getTAG(), startTime, "getAllLicencedCardInstanceId: save in cache");
		}
		
		this.setAllLicencedCardInstanceIdLocal(ms,cacheMap);
		return cacheMap;
		
	}	
	

	@Override
	public synchronized Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndCardInstanceId(String ms)
			throws RemoteWsServiceException {
		return getAllLicencedSeriesIdAndCardInstanceId(ms, false);
	}	
	
	/**
	 * Combined licence lookup returning id maps under string keys; the local copy is usable only
	 * when it holds non-empty maps under both keys tested below.
	 */
	@Override
	public synchronized Map<String, Map<Integer, ValueTypeSDO>> getAllLicencedSeriesIdAndCardInstanceId(String ms, boolean onInit)
			throws RemoteWsServiceException {
		Long startTime = logDebugTimeElapsed(getTAG(), "getAllLicencedSeriesIdAndCardInstanceId: ms["+ms+"] onInit["+onInit+"]");
		Map<String, Map<Integer, ValueTypeSDO>> localMap = null;
		Map<String, Map<Integer, ValueTypeSDO>> cacheMap = null;
		if(!onInit)
			localMap  = this.getAllLicencedSeriesIdAndCardInstanceIdLocal(ms);
		// Any missing key or empty inner map sends the lookup to the persistent licence cache
		// instead of using the local copy.
		if(localMap == null || !localMap.containsKey("seriesId") || !localMap.containsKey("cardInstaceId") || localMap.get("seriesId").isEmpty() || localMap.get("cardInstaceId").isEmpty() ) {
			// is null or empty
			cacheMap = this.cacheManager.getLicenceCache().loadLicenceFromCache(onInit);
		} else if(this.cacheManager.getLicenceCache().isCacheValid(onInit)) {
			// isn't null and cache is valid
			logDebug(getTAG(), "getAllLicencedSeriesIdAndCardInstanceId seriesId count: "+localMap.get("seriesId").size()+" cardInstaceId count: "+localMap.get("cardInstaceId").size());
			logDebugTimeElapsed(getTAG(), startTime, "getAllLicencedSeriesIdAndCardInstanceId: already loaded and cache valid");
			
			// Unlike the sibling licence lookups, a valid local copy is not returned here: it
			// becomes cacheMap, skips the remote call and is written back to the local tier below.
			cacheMap = localMap;
		}
		
		// Null here when the cache load returned null, or when the local copy was complete but the
		// licence cache reported invalid.
		if(cacheMap == null) {
			// is null
			cacheMap = super.getAllLicencedSeriesIdAndCardInstanceId(ms);
			logDebugTimeElapsed(getTAG(), startTime, "getAllLicencedSeriesIdAndCardInstanceId: get from ws");
			this.cacheManager.getLicenceCache().saveLicenceInCache(cacheMap);
			logDebugTimeElapsed(getTAG(), startTime, "getAllLicencedSeriesIdAndCardInstanceId: save in cache");
		}
		
		this.setAllLicencedSeriesIdAndCardInstanceIdLocal(ms,cacheMap);
		return cacheMap;
	}

	
	/**
	 * Supplies the tag the inherited logging helpers use, so each log line from this class carries
	 * TAG.
	 */
	@Override
	protected String getTAG() {
		return TAG;
	}	

}
