/*
 * Stores the cache bookkeeping parameters and empties the cache tables for the validity checks
 * inherited from CacheManagerBase, using the DAOs of the database returned by CacheDatabaseClient.
 * createDataCache reads the current user, the tool features status, the machine variant and serial
 * number and the remote database version, then writes them as key/value rows through
 * updateDataCache. The base class later compares those rows with live values. When it finds a
 * mismatch it calls deleteAllaCache or resetLicenceCache to empty tables. The six typed search
 * caches are built lazily, and each receives this manager, the shared search cache DAO and its own
 * table DAO.
 */
package com.dranolix.mobile.app.data.datacache;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.bean.DataCacheBean;
import com.dranolix.mobile.app.data.datacache.dao.AliasTypeCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.BrandCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.CylinderCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.DataCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.KeyBlanksCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.LicenceCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.RegionCacheDao;
import com.dranolix.mobile.app.data.datacache.dao.SearchCacheDao;
import com.dranolix.mobile.app.data.datacache.database.CacheDatabaseClient;
import com.dranolix.mobile.app.service.tool.ToolService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.ToolFeaturesStatus;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.remote.search.info.domain.DatabaseVersionSDO;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO getter goes back through getDatabaseClientInstance().getDatabase(), so no DAO
 * reference is held in a field; only the search cache objects are kept.
 */
public class CacheManager extends CacheManagerBase {

    /**
     * Each of these is created by its getter on first use and then reused; deleteAllaCache empties
     * their tables but leaves these objects in place.
     */
    private RegionSearchCache regionSearchCache;
    private AliasTypeSearchCache aliasTypeSearchCache;
    private KeyBlankSearchCache keyBlankSearchCache;
    private CylinderSearchCache cylinderSearchCache;
    private BrandSearchCache brandSearchCache;
    private LicenceCache licenceCache;

    public CacheManager(MainContext mainContext) {
        super(mainContext);
        // The returned client is discarded here; every later use obtains it again through the same
        // static getInstance call.
        getDatabaseClientInstance();
    }

    public CacheDatabaseClient getDatabaseClientInstance() {
        return CacheDatabaseClient.getInstance(mainContext.getContext());
    }

    @Override
    protected boolean createCacheDatabase() {
        // Creation counts as successful when a client instance is returned; no table is read or
        // written here.
        return (getDatabaseClientInstance() != null);
    }

    @Override
    protected boolean existDatabase() {
        return getDatabaseClientInstance().existDatabase();
    }

    private DataCacheDao getDataCacheDao() {
        return getDatabaseClientInstance().getDatabase().cacheDao();
    }

    /**
     * Writes each entry as a row keyed by DataCacheParamKey.getParamKey(). Keys already stored are
     * changed in place and sent in one updateTransaction call, and new keys go to one
     * insertTransaction call, with updates before inserts. A null or empty map writes nothing, and
     * the result is true in every case. Example: with only USER_EMAIL stored, a map holding
     * USER_EMAIL and SERIAL_NUMBER gives one update and one insert.
     */
    private boolean updateDataCache(Map<DataCacheParamKey, String> paramMap) {
        if (paramMap != null && !paramMap.isEmpty()) {
            DataCacheDao dataCacheDao = getDataCacheDao();
            Set<DataCacheParamKey> keys = paramMap.keySet();
            List<DataCacheBean> beanInsert = new ArrayList<>();
            List<DataCacheBean> beanUpdate = new ArrayList<>();
            for (DataCacheParamKey key : keys) {
                DataCacheBean dataCacheBean = dataCacheDao.find(key.getParamKey());
                if (dataCacheBean == null) {
                    dataCacheBean = new DataCacheBean(key.getParamKey(), paramMap.get(key));
                    beanInsert.add(dataCacheBean);
                } else {
                    dataCacheBean.setParamValue(paramMap.get(key));
                    beanUpdate.add(dataCacheBean);
                }
            }
            if (beanUpdate.size() > 0) {
                dataCacheDao.updateTransaction(beanUpdate);
            }
            if (beanInsert.size() > 0) {
                dataCacheDao.insertTransaction(beanInsert);
            }
        }
        return true;
    }

    @Override
    protected DataCacheBean getDataCacheBean(DataCacheParamKey key) {
        return getDataCacheDao().find(key.getParamKey());
    }

    @Override
    synchronized protected boolean createDataCache() {

        Long startTime =logDebugTimeElapsed(getTAG(), "Create data cache info...");

        boolean created = false;

        UserService userService = mainContext.getServices().getUserService();

        MachineContext machineContext = mainContext.getCurrentMachineContext();
        // Without a current machine context or a user service nothing is read or written and the
        // method reports false.
        if (machineContext != null && userService != null) {
            try {
                UserBean user = userService.getCurrentUser();
                ToolService toolService = mainContext.getServices().getToolService();
                ToolFeaturesStatus status = null;
                logDebugTimeElapsed(getTAG(), startTime, "Create data cache info get feature status...");
                // The features status is fetched before anything is written; a null status leaves
                // created false and the stored rows untouched.
                status = toolService.getToolFeaturesStatus( machineContext.getMachineRemote().getRemoteDevice().getToolModelView() );
                created = (status != null);
                if (created) {
                      logDebugTimeElapsed(getTAG(), startTime, "Create data cache info get feature status END [" + status.getMd5() + "]");
                    SdkwMachineVariant sdkwMachineVariant = machineContext.getMachineRemote().getMachineVariant();
                    String serialNumber = machineContext.getMachineRemote().getSerialNumber();
                    // The database version is requested for the current wizard machine set, the
                    // same call isCacheValidByData later compares against.
                    DatabaseVersionSDO dbVersion = machineContext.getServices().getDataService().getDatabaseVersion(machineContext.getServices().getWizardSearchService().getMachineSet());

                    Map<DataCacheParamKey, String> cacheParams = new HashMap<>();
                    cacheParams.put(DataCacheParamKey.USER_EMAIL, user.getEmail());
                    cacheParams.put(DataCacheParamKey.MACHINE_VARIANT, sdkwMachineVariant.name());
                    cacheParams.put(DataCacheParamKey.SERIAL_NUMBER, serialNumber);
                    cacheParams.put(DataCacheParamKey.DB_VERSION, dbVersion.getDbVersion());
                    cacheParams.put(DataCacheParamKey.DB_REVISION, dbVersion.getDbRevision());
                    cacheParams.put(DataCacheParamKey.DB_MD5, dbVersion.getMd5());
                    cacheParams.put(DataCacheParamKey.TOOL_FEATURES_STATUS, status.getMd5());
                    // isCacheValidByEncryption in the base class accepts only a stored value of 2,
                    // so this literal must stay equal to that check or every first-time check
                    // fails.
                    cacheParams.put(DataCacheParamKey.ENCRYPTION_TYPE, Integer.toString(2));

                    // The return value is not used because updateDataCache returns true in every
                    // case.
                    updateDataCache( cacheParams );
                }
            } catch (KctUserException | KctToolException | UserServiceException | RemoteWsServiceException e) {
                // Only these four exception types are caught, and each turns the result to false;
                // any other exception propagates to the caller.
                created = false;
                e.printStackTrace();
            }
        }

        if (created)
            logDebugTimeElapsed(getTAG(), startTime,"Create data cache info created");
        else
            logDebugTimeElapsed(getTAG(), startTime, "Create data cache info NOT created");

        return created;
    }

    @Override
    synchronized protected void deleteAllaCache() {
        logDebug(getTAG(),  "Invalidate data cache...");
        getDataCacheDao().delete();
        getSearchCacheDao().delete();
        getKeyBlanksCacheDao().delete();
        getRegionCacheDao().delete();
        getAliasTypeCacheDao().delete();
        getCylinderCacheDao().delete();
        getBrandCacheDao().delete();
        getLicenceCacheDao().delete();
        logDebug(getTAG(), "Invalidate data cache END");
    }

    @Override
    synchronized public boolean resetLicenceCache() {
        getLicenceCacheDao().delete();
        return true;
    }

    /**
     * Builds the region cache on first use. Every getter below follows the same pattern, pairing
     * the shared search cache DAO with one table DAO.
     */
    public RegionSearchCache getRegionSearchCache() {
        if ( regionSearchCache == null ) {
            regionSearchCache = new RegionSearchCache(mainContext, this, getSearchCacheDao(), getRegionCacheDao());
        }
        return regionSearchCache;
    }

    public AliasTypeSearchCache getAliasTypeSearchCache() {
        if ( aliasTypeSearchCache == null ) {
            aliasTypeSearchCache = new AliasTypeSearchCache(mainContext, this, getSearchCacheDao(), getAliasTypeCacheDao());
        }
        return aliasTypeSearchCache;
    }

    public KeyBlankSearchCache getKeyBlankSearchCache() {
        if ( keyBlankSearchCache == null ) {
            keyBlankSearchCache = new KeyBlankSearchCache(mainContext, this, getSearchCacheDao(), getKeyBlanksCacheDao());
        }
        return keyBlankSearchCache;
    }

    public CylinderSearchCache getCylinderSearchCache() {
        if ( cylinderSearchCache == null ) {
            cylinderSearchCache = new CylinderSearchCache(mainContext, this, getSearchCacheDao(), getCylinderCacheDao());
        }
        return cylinderSearchCache;
    }

    public BrandSearchCache getBrandSearchCache() {
        if ( brandSearchCache == null ) {
            brandSearchCache = new BrandSearchCache(mainContext, this, getSearchCacheDao(), getBrandCacheDao());
        }
        return brandSearchCache;
    }

    public LicenceCache getLicenceCache() {
        if ( licenceCache == null ) {
            licenceCache = new LicenceCache(mainContext, this, getSearchCacheDao(), getLicenceCacheDao());
        }
        return licenceCache;
    }


    /**
     * Each DAO getter asks the client for its database on every call instead of keeping the DAO.
     */
    private KeyBlanksCacheDao getKeyBlanksCacheDao() {
        return getDatabaseClientInstance().getDatabase().keyBlankCacheDao();
    }

    private SearchCacheDao getSearchCacheDao() {
        return getDatabaseClientInstance().getDatabase().searchCacheDao();
    }

    private RegionCacheDao getRegionCacheDao() {
        return getDatabaseClientInstance().getDatabase().regionCacheDao();
    }

    private AliasTypeCacheDao getAliasTypeCacheDao() {
        return getDatabaseClientInstance().getDatabase().aliasTypeCacheDao();
    }

    private CylinderCacheDao getCylinderCacheDao() {
        return getDatabaseClientInstance().getDatabase().cylinderCacheDao();
    }

    private BrandCacheDao getBrandCacheDao() {
        return getDatabaseClientInstance().getDatabase().brandCacheDao();
    }

    private LicenceCacheDao getLicenceCacheDao() {
        return getDatabaseClientInstance().getDatabase().licenceCacheDao();
    }

}
