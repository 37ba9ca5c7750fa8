/*
 * Caches brand search results per vehicle type in the local cache database. Alongside them it
 * keeps the VehicleFilter that produced them, stored as a search entry under the key from
 * getSearchFilterKey. A save writes the filter first, and writes the converted brand beans only
 * when that step reports they are needed. A load returns cached brands only when the cache is
 * valid and the stored filter matches the requested one on region, machine set and key family set.
 * Mismatches and decode failures delete cached rows and the search entry. The save, load and
 * validity-check methods are synchronized on the instance.
 */
package com.dranolix.mobile.app.data.datacache;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.adapter.BrandCacheAdapter;
import com.dranolix.mobile.app.data.datacache.adapter.SearchCacheAdapter;
import com.dranolix.mobile.app.data.datacache.bean.BrandCacheBean;
import com.dranolix.mobile.app.data.datacache.bean.SearchCacheBean;
import com.dranolix.mobile.app.data.datacache.dao.BrandCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandSearchCache extends DataCacheBase {

    private BrandCacheDao brandCacheDao;

    /**
     * Holds the same text as the key prefix that getSearchFilterKey writes as a literal.
     */
    public static final String GET_BRAND_SEARCH_METHOD = "getBrand";

    protected BrandSearchCache(MainContext ctx, CacheManager cacheManager, SearchCacheDao searchCacheDao, BrandCacheDao brandCacheDao) {
        super(ctx, cacheManager, searchCacheDao);

        this.brandCacheDao = brandCacheDao;
    }

    @Override
    public boolean isCacheValid(boolean onInit) {
        // When onInit is true the cache counts as valid. Otherwise validity comes from
        // isGlobalCacheValid(false).
        if(!onInit){
            onInit = isGlobalCacheValid(false);
        }
        return onInit;
    }

    /**
     * Only the vehicle type id enters the key, so vehicle type 3 gives "getBrand-3". Other filter
     * fields are checked later by isSameFilter. The filter must be non-null.
     */
    private String getSearchFilterKey(VehicleFilter filter){
        StringBuilder searchKey = new StringBuilder();
        searchKey.append("getBrand");
        searchKey.append("-").append( filter.getVehicleTypeId());
        return searchKey.toString();
    }

    /**
     * Follows the same steps as the overload below, saving the filter under the per-vehicle-type
     * key.
     */
    public synchronized void saveBrandInCache(VehicleFilter filter, List<BrandSDO> brandList) {

        String searchKey = getSearchFilterKey(filter);

        logDebug(getTAG(), "saveAllCylinderInCache: [" + searchKey+ "] filter: ["+ searchKey.toString() + "] list size: ["+ (brandList != null ? brandList.size() : 0)+"]");
        if (!existCacheDadatabase()) {
            return;
        }

        boolean needToSave = false;
        // A null or empty list writes nothing and keeps any existing cache for this vehicle type.
        if (brandList != null && brandList.size() > 0 && filter!=null) {

            //save search filter
            needToSave = saveSearchDataCache(searchKey, filter);
            // Brand rows are written only when saveSearchDataCache from DataCacheBase returns true
            // for this key and filter.
            if(needToSave) {
                //save data
                try {
                    BrandCacheAdapter adapter = new BrandCacheAdapter(getMainContext(), getEncryptionType());
                    List<BrandCacheBean> beanList = adapter.adaptToCache(brandList, filter.getVehicleTypeId());
                    brandCacheDao.update(beanList, filter.getVehicleTypeId());

                } catch (SecureStoreDataException e) {
                    e.printStackTrace();
                    // On an adapter failure, this vehicle type's brand rows and its search entry
                    // are both removed, so no search entry is left for rows that were not written.
                    brandCacheDao.delete(filter.getVehicleTypeId());
                    getSearchCacheDao().delete(searchKey);
                }
            }
        }
    }

    /**
     * Decodes the stored search bean through SearchCacheAdapter into JSON and loads it into a
     * fresh VehicleFilter. It then compares the region id with == and the machine and key family
     * sets with equals. A missing entry, a JSON error or a decode error gives false.
     */
    private synchronized boolean isSameFilter(String searchKey, VehicleFilter filter){
        //obtener el filtro de la cache
        SearchCacheBean searchCacheBean = loadSearchData(searchKey);
        if(searchCacheBean==null){
            return false;
        }
        boolean isSame = false;
        try {
            VehicleFilter oldFilter = new VehicleFilter();
            //adaptar el bean de cache
            SearchCacheAdapter adapter = new SearchCacheAdapter(getMainContext(), getEncryptionType());
            String filterStr = adapter.adapt(searchCacheBean);
            JSONObject jsonFiletr = new JSONObject(filterStr);
            oldFilter.load(jsonFiletr);

            isSame =  oldFilter.getRegionId() == filter.getRegionId() &&
                    oldFilter.getMachineSet().equals(filter.getMachineSet()) &&
                    oldFilter.getKeyFamilySet().equals(filter.getKeyFamilySet());

        } catch (JSONException | SecureStoreDataException e) {
            e.printStackTrace();
        }

        return isSame;
    }

    /**
     * Runs the same validity and filter checks as loadBrandFromCache, but reads no rows and
     * deletes nothing.
     */
    public synchronized boolean isValidBrandInCache(VehicleFilter filter, boolean onInit) {

        String searchKey = getSearchFilterKey(filter);

        boolean isValid = isCacheValid(onInit);
        if(isValid){
            isValid = isSameFilter(searchKey, filter);
        }

        return isValid;
    }

    /**
     * Follows the same steps as the other overload, with the parameters in the opposite order.
     */
    public synchronized void saveBrandInCache(List<BrandSDO> brandList, VehicleFilter filter) {

        String searchKey = getSearchFilterKey(filter);

        logDebug(getTAG(), "saveBrandInCache: [" + searchKey + "] filter: [" + filter.toString() + "] list size: ["+ (brandList != null ? brandList.size() : 0) +"]");

        if (!existCacheDadatabase()) {
            return;
        }

        boolean needToSave = false;
        if (brandList != null && brandList.size() > 0 && filter!=null) {

            //save search filter
            needToSave = saveSearchDataCache(searchKey, filter);
            if(needToSave) {
                //save data
                try {
                    BrandCacheAdapter adapter = new BrandCacheAdapter(getMainContext(), getEncryptionType());
                    List<BrandCacheBean> beanList = adapter.adaptToCache(brandList, filter.getVehicleTypeId());
                    brandCacheDao.update(beanList, filter.getVehicleTypeId());

                } catch (SecureStoreDataException e) {
                    e.printStackTrace();
                    brandCacheDao.delete(filter.getVehicleTypeId());
                    getSearchCacheDao().delete(searchKey);
                }
            }
        }
    }

    /**
     * There are three outcomes. A valid cache with a matching filter returns the decoded rows for
     * this vehicle type. A valid cache with a different filter deletes this type's rows and its
     * entry. An invalid cache deletes all brand rows.
     */
    public synchronized List<BrandSDO> loadBrandFromCache(VehicleFilter filter, boolean onInit) {
        String searchKey = getSearchFilterKey(filter);

        logDebug(getTAG(), "loadBrandFromCache: ["+ searchKey + "] filter: ["+ filter.toString() +"]");

        if (!existCacheDadatabase()) {
            return null;
        }

        List<BrandCacheBean> cacheBeanList = null;
        boolean validCache = isCacheValid(onInit);
        if(validCache){
            //comprobar el criterio de busqueda
            boolean isSameFilter = isSameFilter(searchKey, filter);
            if(isSameFilter) {
                logDebug(getTAG(), "loadCylinderFromCache: the filter is the same");
                //cargar los datos de la cache a partir del filtro
                cacheBeanList = brandCacheDao.findByVehicleTypeId( filter.getVehicleTypeId());

                //adaptar los datos a sdo
                List<BrandSDO> brandSdoList = null;
                // If decoding fails, brand rows for every vehicle type are deleted, along with
                // this key's entry, and null is returned.
                try {
                    BrandCacheAdapter adapter = new BrandCacheAdapter(getMainContext(), getEncryptionType());
                    brandSdoList = adapter.adaptToSdo(cacheBeanList);
                } catch (SecureStoreDataException e) {
                    e.printStackTrace();
                    //delete the data
                    brandCacheDao.delete();
                    getSearchCacheDao().delete(searchKey);
                }

                return brandSdoList;

            }else{
                // A different filter drops this vehicle type's brand rows together with their
                // search entry.
                brandCacheDao.delete(filter.getVehicleTypeId());
                // Removing the search entry makes the next isSameFilter call for this key return
                // false until a new save.
                getSearchCacheDao().delete(searchKey);
            }
        }else{
            // This branch runs when the cache as a whole is invalid. It clears every vehicle
            // type's brand rows but only this key's search entry.
            logDebug(getTAG(), "loadBrandFromCache: the filter is NOT the same. Delete this cache data");
            //eliminar todos los datos de brand cache
            brandCacheDao.delete();
            //eliminar searchfilter
            getSearchCacheDao().delete(searchKey);
        }
        // Reached on a filter mismatch or an invalid cache, and in both cases the rows have
        // already been deleted.
        return null;
    }



    @Override
    protected String getTAG() {
        return BrandSearchCache.class.getSimpleName();
    }


}
