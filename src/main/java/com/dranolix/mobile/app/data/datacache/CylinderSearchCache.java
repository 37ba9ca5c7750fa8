/*
 * Caches the full cylinder search result in encrypted local storage, paired with the filter that
 * produced it. A save first records the filter under a fixed search-method name in the shared
 * search-cache table. Only if that succeeds are the results converted by an adapter and written as
 * rows. A load checks validity, compares the stored filter with the caller's and returns decoded
 * rows only on a match. A mismatch, an invalid cache or an encryption error deletes both the
 * cylinder rows and the filter record, so data is never left without its filter.
 */
package com.dranolix.mobile.app.data.datacache;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.adapter.CylinderCacheAdapter;
import com.dranolix.mobile.app.data.datacache.adapter.SearchCacheAdapter;
import com.dranolix.mobile.app.data.datacache.bean.CylinderCacheBean;
import com.dranolix.mobile.app.data.datacache.bean.SearchCacheBean;
import com.dranolix.mobile.app.data.datacache.dao.CylinderCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CylinderSearchCache extends DataCacheBase {

    /**
     * DAO for the cached cylinder rows; the filter they belong to is the record stored under
     * GET_ALL_CYLINDER_SEARCH_METHOD in the search-cache table.
     */
    private CylinderCacheDao cylinderCacheDao;

    /**
     * Key under which the filter of the cached cylinder result is stored; saves, filter checks and
     * deletes all use it.
     */
    public static final String GET_ALL_CYLINDER_SEARCH_METHOD = "getAllCylinder";

    protected CylinderSearchCache(MainContext mainContext, CacheManager cacheManager, SearchCacheDao searchCacheDao, CylinderCacheDao cylinderCacheDao) {

        super(mainContext, cacheManager, searchCacheDao);
        this.cylinderCacheDao = cylinderCacheDao;
    }

    @Override
    protected String getTAG() {
        return CylinderSearchCache.class.getSimpleName();
    }

    /**
     * A forced check returns true without asking the cache manager; otherwise validity comes from
     * the global check with licence checking off.
     */
    @Override
    public boolean isCacheValid(boolean isForced) {
        if (!isForced) {
            return isGlobalCacheValid(false);
        } else {
            return isForced;
        }
    }

    /**
     * True only when the cache is valid (or forced) and the stored filter equals the given one;
     * unlike loadCylinderFromCache it never deletes anything.
     */
    public synchronized boolean isValidAllCylidnerInCache(CylinderFilter filter, boolean isForced) {
        return isCacheValid(isForced) && isSameFilter(GET_ALL_CYLINDER_SEARCH_METHOD, filter);
    }

    /**
     * Writes nothing when the database is missing, the result is null or empty, or the filter is
     * null; an empty list therefore leaves the previous cache in place. The filter record is
     * written first and the rows only if that returns true. If encoding the rows fails, both the
     * rows and the filter record are deleted, so a later load cannot match a filter that has no
     * data.
     */
    public synchronized void saveAllCylinderInCache(CylinderFilter filter, List<CylinderResultSDO> result) {
        logDebug(getTAG(), "saveAllCylinderInCache: [" + GET_ALL_CYLINDER_SEARCH_METHOD + "] filter: [" + filter
                + "] list size: [" + (result != null ? result.size() : 0) + "]");
        if (!existCacheDadatabase()) {
            return;
        }
        if (result != null && result.size() > 0) {
            if (filter != null) {
                if (saveSearchDataCache(GET_ALL_CYLINDER_SEARCH_METHOD, filter)) {
                    try {
                        CylinderCacheAdapter cacheAdapter = new CylinderCacheAdapter(getMainContext(), getEncryptionType());
                        List<CylinderCacheBean> cacheBeans = cacheAdapter.adaptToCache(result);
                        cylinderCacheDao.update(cacheBeans);
                    } catch (SecureStoreDataException e) {
                        e.printStackTrace();
                        cylinderCacheDao.delete();
                        getSearchCacheDao().delete(GET_ALL_CYLINDER_SEARCH_METHOD);
                    }
                }
            }
        }
    }

    /**
     * Decrypts the filter text stored for searchMethod, rebuilds a CylinderFilter from its JSON
     * and compares it with equals. A missing record, or one that fails to decrypt or parse, counts
     * as a mismatch.
     */
    synchronized private boolean isSameFilter(String searchMethod, CylinderFilter filter) {
        SearchCacheBean searchCacheBean = loadSearchData(searchMethod);

        if (searchCacheBean == null) {
            return false;
        } else {
            try {
                CylinderFilter cylinderFilter = new CylinderFilter();
                SearchCacheAdapter cacheAdapter = new SearchCacheAdapter(getMainContext(), getEncryptionType());
                String filterStr = cacheAdapter.adapt(searchCacheBean);
                cylinderFilter.load(new JSONObject(filterStr));

                return cylinderFilter.equals(filter);
            } catch (JSONException | SecureStoreDataException e) {
                e.printStackTrace();
                return false;
            }

        }
    }

    /**
     * Returns decoded rows only when the database exists, the cache is valid or forced, and the
     * filter matches; every other path returns null. The filter must be non-null because toString
     * is called on it for logging. A filter mismatch, an invalid cache or a decode failure deletes
     * both the rows and the filter record.
     */
    public synchronized List<CylinderResultSDO> loadCylinderFromCache(CylinderFilter filter, boolean isForced) {
        if (!existCacheDadatabase()) {
            return null;
        }

        logDebug(getTAG(), "loadCylinderFromCache: [" + GET_ALL_CYLINDER_SEARCH_METHOD + "] filter: [" + filter.toString() + "]");
        if (isCacheValid(isForced)) {
            if (isSameFilter(GET_ALL_CYLINDER_SEARCH_METHOD, filter)) {
                logDebug(getTAG(), "loadCylinderFromCache: the filter is the same");
                List<CylinderCacheBean> cacheBeans = cylinderCacheDao.findAll();
                try {
                    return new CylinderCacheAdapter(getMainContext(), getEncryptionType()).adaptToSdo(cacheBeans);
                } catch (SecureStoreDataException e) {
                    e.printStackTrace();
                    cylinderCacheDao.delete();
                    getSearchCacheDao().delete(GET_ALL_CYLINDER_SEARCH_METHOD);
                    return null;
                }
            } else {
                // The rows are removed here together with their filter record.
                cylinderCacheDao.delete();
                getSearchCacheDao().delete(GET_ALL_CYLINDER_SEARCH_METHOD);
            }
        } else {
            logDebug(getTAG(), "loadAllKeyBlanksFromCache: the filter is NOT the same. Delete this cache data");
            cylinderCacheDao.delete();
            getSearchCacheDao().delete(GET_ALL_CYLINDER_SEARCH_METHOD);
        }
        return null;
    }

}
