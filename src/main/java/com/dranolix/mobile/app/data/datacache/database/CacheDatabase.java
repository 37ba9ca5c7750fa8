/*
 * Declares the Room database for the data cache, exposing one abstract DAO accessor per cached
 * table group; Room supplies the implementations, and callers reach this object through
 * CacheDatabaseClient.getDatabase().
 */
package com.dranolix.mobile.app.data.datacache.database;

import androidx.room.RoomDatabase;

import com.dranolix.mobile.app.data.datacache.dao.AliasTypeCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.BrandCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.CylinderCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.DataCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.KeyBlanksCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.LicenceCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.RegionCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;

public abstract class CacheDatabase extends RoomDatabase {
    public abstract DataCacheDao cacheDao();

    public abstract SearchCacheDao searchCacheDao();

    public abstract LicenceCacheDao licenceCacheDao();

    public abstract RegionCacheDao regionCacheDao();

    /**
     * The accessor name is singular while the DAO type is plural; callers must use
     * keyBlankCacheDao.
     */
    public abstract KeyBlanksCacheDao keyBlankCacheDao();

    public abstract BrandCacheDao brandCacheDao();

    public abstract CylinderCacheDao cylinderCacheDao();

    public abstract AliasTypeCacheDao aliasTypeCacheDao();
}
