/*
 * Shared base for the feature caches: holds the context, the cache manager and the search-cache
 * DAO. It gives subclasses helpers to check that the cache database exists, to ask for global
 * validity, and to store or read the filter behind a cached result. Filters are kept as JSON text,
 * encrypted by the adapter using the manager's encryption type and keyed by search-method name.
 * Subclasses supply a log tag and their own validity rule.
 */
package com.dranolix.mobile.app.data.datacache;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.adapter.SearchCacheAdapter;
import com.dranolix.mobile.app.data.datacache.bean.SearchCacheBean;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.remote.search.commons.DefaultDataFilter;

import org.json.JSONException;

public abstract class DataCacheBase extends LogableBase {

    private MainContext mainContext;
    private SearchCacheDao searchCacheDao;

    private CacheManager cacheManager;

    /**
     * Read from the manager on each call, so every adapter built by a subclass uses the manager's
     * current encryption type.
     */
    protected int getEncryptionType() {
        return cacheManager.getEncryptionType();
    }


    /**
     * Debug logging is switched on and off by the context's debug flag.
     */
    @Override
    protected boolean isDebugMode() {
        return mainContext.isDebug();
    }

    protected DataCacheBase(MainContext mainContext, CacheManager cacheManager, SearchCacheDao searchCacheDao) {
        this.mainContext = mainContext;
        this.cacheManager = cacheManager;
        this.searchCacheDao = searchCacheDao;
    }

    abstract protected String getTAG();

    /**
     * Each subclass treats a forced call as valid without asking the cache manager.
     */
    abstract public boolean isCacheValid(boolean isForced);

    /**
     * Delegates to the cache manager, passing false as the first argument and forwarding
     * checkLicence.
     */
    synchronized protected boolean isGlobalCacheValid(boolean checkLicence) {
        return cacheManager.isCacheValid(false, checkLicence);
    }

    protected boolean existCacheDadatabase(){
        return cacheManager.existDatabase();
    }

    /**
     * Returns null when the database is missing; otherwise returns whatever the DAO finds for the
     * method name.
     */
    protected SearchCacheBean loadSearchData(String searchMethod) {
        if(!existCacheDadatabase()) {
            return null;
        }

        return searchCacheDao.findBySearchMethod(searchMethod);
    }

    protected SearchCacheDao getSearchCacheDao() {
        return searchCacheDao;
    }

    /**
     * Encrypts the filter's JSON text and writes it under searchMethod. Returns false with nothing
     * written if the database is missing or either argument is null. Encryption or JSON failures
     * are printed and also give false, and callers then skip saving their data rows.
     */
    protected boolean saveSearchDataCache(String searchMethod, DefaultDataFilter filter) {
        logDebug(getTAG(), "saveSearchDataCache: searchMethod [" + searchMethod + "] filter ["+filter+"] hashCode ["+(filter != null ? filter.hashCode() : 0)+"]");
        boolean retVal = false;
        if(!existCacheDadatabase()) {
            return retVal;
        }
        if(filter != null && searchMethod != null) {
            try {
                SearchCacheAdapter searchCacheAdapter = new SearchCacheAdapter(getMainContext(), getEncryptionType());
                SearchCacheBean searchCacheBean = new SearchCacheBean();
                searchCacheBean.setSearchMethod(searchMethod);
                searchCacheBean.setSearchFilter(searchCacheAdapter.adapt(filter.getJSON().toString()));

                getSearchCacheDao().update(searchMethod, searchCacheBean);
                retVal = true;
            } catch (SecureStoreDataException | JSONException e) {
                e.printStackTrace();
            }
        }

        return retVal;
    }

    protected MainContext getMainContext() {
        return mainContext;
    }

}
