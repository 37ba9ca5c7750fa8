/*
 * Stores alias-type search results in the local cache database and reads them back, converting
 * between SDO objects and cache beans through AliasTypeCacheAdapter. A save replaces the stored
 * rows with the given list. A load first checks validity and deletes all rows when the cache is
 * invalid or cannot be decoded. Both operations are synchronized on the instance and do nothing,
 * or return null, when the cache database does not exist.
 */
package com.dranolix.mobile.app.data.datacache;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.adapter.AliasTypeCacheAdapter;
import com.dranolix.mobile.app.data.datacache.bean.AliasTypeCacheBean;
import com.dranolix.mobile.app.data.datacache.dao.AliasTypeCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

import java.util.List;

public class AliasTypeSearchCache extends DataCacheBase {

    private AliasTypeCacheDao aliasTypeCacheDao;

    protected AliasTypeSearchCache(MainContext mainContext, CacheManager cacheManager, SearchCacheDao searchCacheDao, AliasTypeCacheDao aliasTypeCacheDao) {
        super(mainContext, cacheManager, searchCacheDao);

        this.aliasTypeCacheDao = aliasTypeCacheDao;
    }

    @Override
    public boolean isCacheValid(boolean onInit) {
        // When onInit is true the cache counts as valid without checking. Otherwise the result is
        // whatever isGlobalCacheValid(false) returns.
        if(!onInit) {
            onInit = isGlobalCacheValid(false);
        }
        return onInit;
    }

    public synchronized void saveAliasTypeInCache(List<AliasTypeSDO> aliasTypeList) {

        logDebug(getTAG(), "saveAliasTypeInCache");
        if (!existCacheDadatabase()) {
            return;
        }

        // A null or empty list leaves the existing rows untouched. An adapter failure is printed
        // and swallowed, so the old rows stay.
        if (aliasTypeList != null && aliasTypeList.size() > 0) {
            //save data
            try {

                List<AliasTypeCacheBean> beanList = new AliasTypeCacheAdapter(getMainContext(), getEncryptionType()).adaptToCache(aliasTypeList);
                aliasTypeCacheDao.update(beanList);

            } catch (SecureStoreDataException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized List<AliasTypeSDO> loadAliasTypeFromCache(boolean onInit) {

        logDebug(getTAG(), "loadAliasTypeFromCache");
        if (!existCacheDadatabase()) {
            return null;
        }

        // Stays null when the cache is invalid, so a null result can mean no database, an invalid
        // cache or a failed decode.
        List<AliasTypeSDO> aliasTypeSDOList = null;

        try {
            //verify cache validation
            boolean valid = isCacheValid(onInit);
            if (valid) {
                //load from cache
                List<AliasTypeCacheBean> cacheAliasTypeList = aliasTypeCacheDao.findAll();
                //adapt
                aliasTypeSDOList = new AliasTypeCacheAdapter(getMainContext(), getEncryptionType()).adaptToSdo(cacheAliasTypeList);
            } else {
                //delete all cache data
                aliasTypeCacheDao.delete();
            }
        } catch (SecureStoreDataException e) {
            e.printStackTrace();
            // A failure in adaptToSdo wipes every alias-type row, and the method then returns
            // null.
            aliasTypeCacheDao.delete();
        }

        return aliasTypeSDOList;
    }


    @Override
    protected String getTAG() {
        return AliasTypeSearchCache.class.getSimpleName();
    }


}
