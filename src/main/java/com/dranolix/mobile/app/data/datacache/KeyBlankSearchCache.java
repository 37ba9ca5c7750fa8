/*
 * Caches the full key-blank search result in encrypted rows, paired with the filter that produced
 * it. Saving records the filter first and writes rows only after that succeeds. Loading the whole
 * list requires a matching filter, while single-row lookup and update work by key-blank id
 * regardless of filter. Mismatches and decode failures in the full-list paths delete both the rows
 * and the filter record.
 */
package com.dranolix.mobile.app.data.datacache;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.adapter.KeyBlanksCacheAdapter;
import com.dranolix.mobile.app.data.datacache.adapter.SearchCacheAdapter;
import com.dranolix.mobile.app.data.datacache.bean.KeyBlankCacheBean;
import com.dranolix.mobile.app.data.datacache.bean.SearchCacheBean;
import com.dranolix.mobile.app.data.datacache.dao.KeyBlanksCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyBlankSearchCache extends DataCacheBase {

    /**
     * DAO for the cached key-blank rows, looked up either in full or by key-blank id.
     */
    private KeyBlanksCacheDao keyBlanksCacheDao;

    /**
     * Key under which the filter of the cached key-blank result is stored; saves, filter checks
     * and deletes all use it.
     */
    public static final String GET_ALL_KEYBLANKS_SEARCH_METHOD = "getAllKeyBlank";

    protected KeyBlankSearchCache(MainContext mainContext, CacheManager cacheManager, SearchCacheDao searchCacheDao, KeyBlanksCacheDao keyBlanksCacheDao) {
        super(mainContext, cacheManager, searchCacheDao);
        this.keyBlanksCacheDao = keyBlanksCacheDao;
    }

    @Override
    protected String getTAG() {
        return KeyBlankSearchCache.class.getSimpleName();
    }

    /**
     * A forced check returns true without asking the cache manager; otherwise the global check
     * runs with licence checking off.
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
     * Only the machine set, the region id and the key family set are compared, so two filters that
     * differ in other fields still count as the same. A missing record, or one that fails to
     * decrypt or parse, counts as a mismatch. filter must be non-null, since its getters are
     * called.
     */
    synchronized private boolean isSameFilter(String searchMethod, KeyBlankFilter filter) {
        SearchCacheBean searchCacheBean = loadSearchData(searchMethod);
        if (searchCacheBean == null) {
            return false;
        } else {
            try {
                KeyBlankFilter keyBlankFilter = new KeyBlankFilter();

                SearchCacheAdapter cacheAdapter = new SearchCacheAdapter(getMainContext(), getEncryptionType());
                String filterStr = cacheAdapter.adapt(searchCacheBean);
                keyBlankFilter.load(new JSONObject(filterStr));

                boolean same = keyBlankFilter.getMachineSet().equals(filter.getMachineSet()) &&
                        keyBlankFilter.getRegionId() == filter.getRegionId() &&
                        keyBlankFilter.getKeyFamilySet().equals(filter.getKeyFamilySet());

                return same;
            } catch (JSONException | SecureStoreDataException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * True only when the cache is valid (or forced) and the stored filter matches on the compared
     * fields; nothing is deleted here.
     */
    public synchronized boolean isValidAllKeyBlanksInCache(KeyBlankFilter filter, boolean isForced) {
        return isCacheValid(isForced) && isSameFilter(GET_ALL_KEYBLANKS_SEARCH_METHOD, filter);
    }

    /**
     * Writes nothing when the database is missing, the result is null or empty, or the filter is
     * null, so an empty result keeps the old cache. The filter record is written first; if
     * encoding the rows then fails, both the rows and the filter record are deleted.
     */
    public synchronized void saveAllKeyBlanksInCache(KeyBlankFilter filter, List<KeyBlankSDO> result) {
        logDebug(getTAG(), "saveAllKeyBlanksInCache: [" + GET_ALL_KEYBLANKS_SEARCH_METHOD + "] filter: [" + filter
                + "] list size: [" + (result != null ? result.size() : 0) + "]");
        if (!existCacheDadatabase()) {
            return;
        }

        if (result != null && result.size() > 0) {
            if (filter != null) {
                if (saveSearchDataCache(GET_ALL_KEYBLANKS_SEARCH_METHOD, filter)) {

                    try {
                        KeyBlanksCacheAdapter cacheAdapter = new KeyBlanksCacheAdapter(getMainContext(), getEncryptionType());
                        List<KeyBlankCacheBean> cacheBeans = cacheAdapter.adaptToCache(result);
                        keyBlanksCacheDao.update(cacheBeans);
                    } catch (SecureStoreDataException e) {
                        e.printStackTrace();
                        keyBlanksCacheDao.delete();
                        getSearchCacheDao().delete(GET_ALL_KEYBLANKS_SEARCH_METHOD);
                    }
                }
            }
        }
    }

    /**
     * filter is logged before the database check, so it must be non-null. An invalid cache returns
     * null without deleting anything. A filter mismatch or a decode failure deletes both the rows
     * and the filter record.
     */
    public synchronized List<KeyBlankSDO> loadAllKeyBlanksFromCache(KeyBlankFilter filter, boolean isForced) {
        logDebug(getTAG(), "loadAllKeyBlanksFromCache: [" + GET_ALL_KEYBLANKS_SEARCH_METHOD + "] filter: [" + filter.toString() + "]");

        if (!existCacheDadatabase()) {
            return null;
        }

        if (isCacheValid(isForced)) {
            if (isSameFilter(GET_ALL_KEYBLANKS_SEARCH_METHOD, filter)) {
                logDebug(getTAG(), "loadAllKeyBlanksFromCache: the filter is the same");
                List<KeyBlankCacheBean> cacheBeans = keyBlanksCacheDao.findAll();
                try {
                    return new KeyBlanksCacheAdapter(getMainContext(), getEncryptionType()).adaptToSdo(cacheBeans);
                } catch (SecureStoreDataException e) {
                    e.printStackTrace();
                    logDebug(getTAG(), "loadAllKeyBlanksFromCache: the filter is NOT the same. Delete this cache data");
                    keyBlanksCacheDao.delete();
                    getSearchCacheDao().delete(GET_ALL_KEYBLANKS_SEARCH_METHOD);
                    return null;
                }
            } else {
                logDebug(getTAG(), "loadAllKeyBlanksFromCache: the filter is NOT the same. Delete this cache data");
                keyBlanksCacheDao.delete();
                getSearchCacheDao().delete(GET_ALL_KEYBLANKS_SEARCH_METHOD);
            }
        }

        return null;
    }

    /**
     * Single-row lookup that ignores the stored filter, so it returns a row cached under any
     * filter. A null id, a missing database, an invalid cache, a missing row or a decode failure
     * all give null, and none of them delete anything.
     */
    public synchronized KeyBlankSDO loadKeyBlankFromCache(Integer keyBlankId, boolean isForced) {

        logDebug(getTAG(), "loadKeyBlankFromCache: " + " keyBlankId: [" + keyBlankId + "]");

        if (!existCacheDadatabase()) {
            return null;
        }

        if (keyBlankId == null) {
            return null;
        }

        if (isCacheValid(isForced)) {
            KeyBlankCacheBean cacheBean = keyBlanksCacheDao.findByKeyBlankId(keyBlankId);
            if (cacheBean != null) {
                try {
                    return new KeyBlanksCacheAdapter(getMainContext(), getEncryptionType()).adaptToSdo(cacheBean);
                } catch (SecureStoreDataException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Only updates a row that already exists for the id; an id with no cached row is ignored
     * rather than inserted. Encryption failures are printed and leave the row unchanged.
     */
    public void updateKeyBlankById(KeyBlankSDO keyBlankSDO) {
        if (keyBlankSDO == null) {
            return;
        }
        logDebug(getTAG(), "updateKeyBlankById: " + " keyBlankId: [" + keyBlankSDO.getId() + "]");
        KeyBlankCacheBean cacheBean = keyBlanksCacheDao.findByKeyBlankId(keyBlankSDO.getId());
        if (cacheBean != null) {
            try {
                KeyBlanksCacheAdapter adapter = new KeyBlanksCacheAdapter(getMainContext(), getEncryptionType());
                KeyBlankCacheBean newValueAdapted = adapter.adaptToCache(keyBlankSDO);
                // Only the encoded object is copied onto the found bean, so its other fields stay
                // as they were when it is written back.
                cacheBean.setObj(newValueAdapted.getObj());
                keyBlanksCacheDao.update(cacheBean);
            } catch (SecureStoreDataException e) {
                e.printStackTrace();
            }
        }
    }

}
