/*
 * Keeps the region list in an encrypted cache table, saved and loaded whole with no filter record.
 * A load returns decoded rows only when the cache is valid or forced; an invalid cache or a decode
 * failure clears the table.
 */
package com.dranolix.mobile.app.data.datacache;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.adapter.RegionCacheAdapter;
import com.dranolix.mobile.app.data.datacache.bean.RegionCacheBean;
import com.dranolix.mobile.app.data.datacache.dao.RegionCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

import java.util.List;

public class RegionSearchCache extends DataCacheBase {

    private RegionCacheDao regionCacheDao;

    protected RegionSearchCache(MainContext mainContext, CacheManager cacheManager, SearchCacheDao searchCacheDao,
                                RegionCacheDao regionCacheDao) {
        super(mainContext, cacheManager, searchCacheDao);

        this.regionCacheDao = regionCacheDao;
    }

    @Override
    protected String getTAG() {
        return RegionSearchCache.class.getSimpleName();
    }

    /**
     * A forced check returns true without asking the cache manager; otherwise the global check
     * runs with licence checking off.
     */
    @Override
    synchronized public boolean isCacheValid(boolean isForced) {
        if (!isForced) {
            return isGlobalCacheValid(false);
        } else {
            return isForced;
        }
    }

    /**
     * A null or empty list, or an encryption failure, leaves existing rows unchanged; nothing is
     * written when the database is missing.
     */
    synchronized public void saveRegionsInCache(List<RegionSDO> regions) {
        if (!existCacheDadatabase()) {
            return;
        }
        logDebug(getTAG(), "saveRegionsInCache");
        if (regions != null && regions.size() > 0) {
            try {
                RegionCacheAdapter cacheAdapter = new RegionCacheAdapter(getMainContext(), getEncryptionType());
                List<RegionCacheBean> cacheBeans = cacheAdapter.adaptToCache(regions);
                regionCacheDao.update(cacheBeans);
            } catch (SecureStoreDataException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null on every path except a successful decode. With no filter to compare, any rows
     * present in a valid cache are returned.
     */
    synchronized public List<RegionSDO> loadRegionsFromCache(boolean isForced) {
        if (!existCacheDadatabase()) {
            return null;
        }
        logDebug(getTAG(), "loadRegionsFromCache");
        try {
            if (isCacheValid(isForced)) {
                List<RegionCacheBean> cacheBeans = regionCacheDao.findAll();
                return new RegionCacheAdapter(getMainContext(), getEncryptionType()).adaptToSdo(cacheBeans);
            } else {
                regionCacheDao.delete();
            }
        } catch (SecureStoreDataException e) {
            e.printStackTrace();
            regionCacheDao.delete();
        }
        return null;
    }

}
