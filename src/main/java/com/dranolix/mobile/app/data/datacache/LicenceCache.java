/*
 * Stores licence data, a map from section name to an id-indexed value map, as encrypted rows
 * tagged by an object key. Two sections are recognized, series and card instance; saving routes
 * each to its own key, and a null or empty section deletes that key's rows. Loads check the
 * database and validity, with licence checking on, then decode rows for one or both keys. A decode
 * error clears the licence table through the DAO's no-argument delete. Public methods synchronize
 * on the instance, and nested calls re-enter the same lock.
 */
package com.dranolix.mobile.app.data.datacache;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.adapter.LicenceCacheAdapter;
import com.dranolix.mobile.app.data.datacache.bean.LicenceCacheBean;
import com.dranolix.mobile.app.data.datacache.dao.LicenceCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LicenceCache extends DataCacheBase {

    /**
     * Object keys that tag stored rows; they also serve as the section names recognized in the map
     * given to saveLicenceInCache.
     */
    private static final String KEY_SERIESID = "seriesId";
    private static final String KEY_CARDINSTANCEID = "cardInstaceId";

    private final LicenceCacheDao licenceCacheDao;

    protected LicenceCache(MainContext mainContext, CacheManager cacheManager, SearchCacheDao searchCacheDao,
                           LicenceCacheDao licenceCacheDao) {
        super(mainContext, cacheManager, searchCacheDao);
        this.licenceCacheDao = licenceCacheDao;
    }

    @Override
    protected String getTAG() {
        return LicenceCache.class.getSimpleName();
    }

    /**
     * Same forced shortcut as the other caches, but the global check here includes licence state.
     */
    @Override
    public boolean isCacheValid(boolean isForced) {
        if (!isForced) {
            return isGlobalCacheValid(true);
        } else {
            return isForced;
        }

    }

    /**
     * Keys other than the two sections are ignored, as are sections whose value is null, and
     * earlier rows for them stay in place. A null or empty map deletes both sections. Example: a
     * map holding only the series key saves series rows and leaves the card rows untouched.
     */
    synchronized public void saveLicenceInCache(Map<String, Map<Integer, ValueTypeSDO>> licence) {

        if (!existCacheDadatabase()) {
            return;
        }
        if (licence != null && licence.size() > 0) {
            Iterator<String> it = licence.keySet().iterator();
            String key;
            while (it.hasNext()) {
                key = it.next();
                if (licence.get(key) != null) {
                    if (key.equals(KEY_SERIESID)) {
                        saveLicenceSeriesInCache(licence.get(key));
                    }
                    if (key.equals(KEY_CARDINSTANCEID)) {
                        saveLicenceCardsInCache(licence.get(key));
                    }
                }
            }
        } else {
            licenceCacheDao.delete(KEY_SERIESID);
            licenceCacheDao.delete(KEY_CARDINSTANCEID);
        }

    }

    synchronized public void saveLicenceSeriesInCache(Map<Integer, ValueTypeSDO> licence) {
        saveLicenceInCache(KEY_SERIESID, licence);
    }

    synchronized public void saveLicenceCardsInCache(Map<Integer, ValueTypeSDO> licence) {
        saveLicenceInCache(KEY_CARDINSTANCEID, licence);
    }

    /**
     * Shared writer for both sections: replaces the rows under objKey when the adapter yields any,
     * otherwise deletes them. An encryption failure is printed and leaves the previous rows as
     * they were.
     */
    synchronized private void saveLicenceInCache(String objKey, Map<Integer, ValueTypeSDO> licence) {

        if (licence != null && licence.size() > 0) {
            try {
                LicenceCacheAdapter cacheAdapter = new LicenceCacheAdapter(getMainContext(), getEncryptionType());
                List<LicenceCacheBean> cacheBeans = cacheAdapter.adaptToCache(objKey, licence);
                if (cacheBeans != null && cacheBeans.size() > 0) {
                    licenceCacheDao.updateByObjKey(objKey, cacheBeans);
                } else {
                    licenceCacheDao.delete(objKey);
                }
            } catch (SecureStoreDataException e) {
                e.printStackTrace();
            }
        } else {
            licenceCacheDao.delete(objKey);
        }
    }

    /**
     * Reads both sections in one query and lets the adapter regroup them by key. Returns null when
     * the database is missing or the cache is invalid. On a decode error it clears the table with
     * the no-argument delete, not just the two keys.
     */
    synchronized public Map<String, Map<Integer, ValueTypeSDO>> loadLicenceFromCache(boolean isForced) {

        logDebug(getTAG(), "loadLicenceSeriesFromCache");
        if (!existCacheDadatabase()) {
            return null;
        }
        if (isCacheValid(isForced)) {
            List<String> objKeys = new ArrayList<>();
            objKeys.add(KEY_SERIESID);
            objKeys.add(KEY_CARDINSTANCEID);
            List<LicenceCacheBean> cacheBeans = licenceCacheDao.findByObjKeys(objKeys);
            try {
                return new LicenceCacheAdapter(getMainContext(), getEncryptionType()).adaptToSdos(cacheBeans);
            } catch (SecureStoreDataException e) {
                e.printStackTrace();
                logDebug(getTAG(), "loadLicenceSeriesFromCache encryption error: Delete this cache data");
                licenceCacheDao.delete();
                return null;
            }


        }
        return null;
    }

    /**
     * Series-only read, with the same null and error handling as the combined load.
     */
    synchronized public Map<Integer, ValueTypeSDO> loadLicenceSeriesFromCache(boolean isForced) {
        logDebug(getTAG(), "loadLicenceSeriesFromCache");
        if (!existCacheDadatabase()) {
            return null;
        }
        if (isCacheValid(isForced)) {
            List<LicenceCacheBean> cacheBeans = loadLicenceFromCache(KEY_SERIESID);
            try {
                return new LicenceCacheAdapter(getMainContext(), getEncryptionType()).adaptToSdo(cacheBeans);
            } catch (SecureStoreDataException e) {
                e.printStackTrace();
                logDebug(getTAG(), "loadLicenceSeriesFromCache encryption error: Delete this cache data");
                licenceCacheDao.delete();
                return null;
            }


        }
        return null;
    }

    /**
     * Card-section read, with the same null and error handling as the combined load.
     */
    synchronized public Map<Integer, ValueTypeSDO> loadLicenceCardsFromCache(boolean isForced) {
        logDebug(getTAG(), "loadLicenceCardsFromCache");
        if (!existCacheDadatabase()) {
            return null;
        }
        if (isCacheValid(isForced)) {
            List<LicenceCacheBean> cacheBeans = loadLicenceFromCache(KEY_CARDINSTANCEID);
            try {
                return new LicenceCacheAdapter(getMainContext(), getEncryptionType()).adaptToSdo(cacheBeans);
            } catch (SecureStoreDataException e) {
                e.printStackTrace();
                logDebug(getTAG(), "loadLicenceCardsFromCache encryption error: Delete this cache data");
                licenceCacheDao.delete();
                return null;
            }


        }
        return null;
    }

    /**
     * Plain DAO read used by both single-section loads; it does no database or validity check
     * itself, so callers run those checks first.
     */
    synchronized private List<LicenceCacheBean> loadLicenceFromCache(String objKey) {
        return licenceCacheDao.findByObjKey(objKey);
    }
}
