/*
 * Decides whether the local data cache still matches the current user, machine, encryption
 * setting, user role, remote database and tool features, and resets the cache when it does not.
 * isCacheValid runs the checks in a fixed order and stops at the first failure. The user, machine
 * and encryption checks run only on the first call or when the caller passes onConnected. The
 * role, database and features checks run at most once every two minutes, as throttled by
 * needToCheck. A mismatch in the features alone clears only the licence cache, while any other
 * mismatch calls resetCache, which empties every table and writes fresh parameters; subclasses
 * supply storage through the abstract methods.
 */
package com.dranolix.mobile.app.data.datacache;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.datacache.bean.DataCacheBean;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.service.tool.ToolService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.ToolFeaturesStatus;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.remote.search.info.domain.DatabaseVersionSDO;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.sdkw.SdkwMachineVariant;

public abstract class CacheManagerBase extends LogableBase {
    private static final String TAG = "DataCacheManager";
    /**
     * Two minutes, 120000 ms: the least time between two runs of the role, database and features
     * checks.
     */
    private static final long timeOutMillis = (1000 * 60 * 2);

    protected MainContext mainContext;
    /**
     * Cached ENCRYPTION_TYPE value; resetCache sets it back to -1 so the next check reads it
     * again.
     */
    private int encryptionType = -1;
    /**
     * Set true by the constructor and cleared by the first isCacheValid call that gets past the
     * database existence check. While it is true, the user, machine and encryption checks run even
     * without onConnected.
     */
    private boolean firstTimeCheck = false;
    /**
     * Time of the last throttled check in epoch milliseconds; 0 means none has run yet.
     */
    private long lastCheckTime = 0;

    public CacheManagerBase(MainContext mainContext) {
        this.mainContext = mainContext;
        firstTimeCheck = true;
    }

    synchronized public boolean isCacheValid() {
        // Default form, with onConnected false and the features check enabled.
        return isCacheValid(false, true);
    }

    synchronized public boolean isLicenceCacheValid(boolean checkLicence ) {
        return isCacheValid(false, checkLicence);
    }

    /**
     * Returns true when the main cache is kept. A failed features check does not change the return
     * value; it only clears the licence cache.
     */
    synchronized public boolean isCacheValid(boolean onConnected, boolean checkLicenceCache ) {
        Long startTime =logDebugTimeElapsed(getTAG(), "isCacheValid firstTime: " + this.isFirstTimeCheck() + " onConnect: "  + onConnected + " checkLicence: " + checkLicenceCache + " START");
        boolean valid = true;
        boolean validLicence = true;

        valid = existDatabase();
        logDebug(getTAG(), "existDatabase [" +  valid + "]");

        // A missing database is created and filled at once, and false is returned before
        // firstTimeCheck is cleared, so a first call that ends here leaves the first-time checks
        // for the next call.
        if (!valid) {
            createCacheDatabase();
            createDataCache();
            return false;
        }

        if (valid) {
            valid = isCacheValidByUser(onConnected);
            logDebug(getTAG(), "isCacheValidByUser [" +  valid + "]");
        }

        if (valid) {
            valid = isCacheValidByMachine(onConnected);
            logDebug(getTAG(), "isCacheValidByMachine [" +  valid + "]");
        }

        if (valid) {
            valid = isCacheValidByEncryption(onConnected);
            logDebug(getTAG(), "isCacheValidByEncryption [" +  valid + "]");
        }

        // needToCheck is evaluated only after the earlier checks pass, and when it returns true it
        // also records the current time. A role or database failure therefore still starts a new
        // two-minute wait after the reset.
        if (valid && needToCheck()) {
            valid = isCacheValidByUserRole();
            if (valid) {
                valid = isCacheValidByData();
                logDebug(getTAG(), "isCacheValidByData [" + valid + "]");
            }
            // Features are compared only after role and data match and only if the caller asked
            // for it; the result goes to validLicence, not to valid.
            if ( valid && checkLicenceCache ) {
                validLicence = isCacheValidByFeatures();
                logDebug(getTAG(), "isCacheValidByFeatures [" +  validLicence + "]");
            }
        }

        if (!valid ) {
            logDebugTimeElapsed(getTAG(), startTime, "isCacheValid NOT VALID reset");
            resetCache();
            logDebugTimeElapsed(getTAG(), startTime, "isCacheValid NOT VALID end");
        } else if (!validLicence) {
            logDebugTimeElapsed(getTAG(), startTime, "isCacheValid NOT VALID reset only licence");
            resetLicenceCache();
            logDebugTimeElapsed(getTAG(), startTime, "isCacheValid NOT VALID only licence end");
        } else
            logDebugTimeElapsed(getTAG(), startTime, "isCacheValid VALID end");

        setFirstTimeCheck(false);
        return valid;
    }

    synchronized private boolean isCacheValidByEncryption(boolean onConnected) {
        boolean valid = true;
        // Outside the first check and connection events the encryption is taken as matching. With
        // no stored value getEncryptionType yields 0, so a cache written without ENCRYPTION_TYPE
        // fails here.
        if (onConnected || isFirstTimeCheck()) {
            Long startTime = logDebugTimeElapsed(getTAG(), "isCacheValidByEncryption START");
            boolean currentEncr = this.getEncryptionType() == 2;
            valid = (currentEncr);
            if (valid) {
                logDebug(getTAG(), "encryption is the same");
            } else {
                logDebug(getTAG(), "encryption is NOT the same");
            }
            logDebugTimeElapsed(getTAG(), startTime,"isCacheValidByEncryption END");
        }
        return valid;
    }

    synchronized private boolean isCacheValidByUser(boolean onConnected) {
        UserService userService = mainContext.getServices().getUserService();
        boolean valid = true;
        // A missing stored email fails the check; otherwise it must equal the current user's email
        // exactly. A UserServiceException also fails the check.
        if (onConnected || isFirstTimeCheck()) {
            Long startTime = logDebugTimeElapsed(getTAG(), "isCacheValidByUser START");
            DataCacheBean emailBean = getDataCacheBean(DataCacheParamKey.USER_EMAIL);
            boolean existCache = (emailBean != null && emailBean.getParamValue() != null);
            try {
                UserBean currentUser = userService.getCurrentUser();
                valid = (existCache);
                if (valid) {
                    // valid is already true in this branch, so this reduces to the email
                    // comparison.
                    valid  = (!valid || emailBean.getParamValue().equals(currentUser.getEmail()));
                }
                if (valid) {
                    logDebug(getTAG(), "user is the same");
                } else {
                    logDebug(getTAG(), "user is NOT the same");
                }
            } catch (UserServiceException e) {
                e.printStackTrace();
                logDebug(getTAG(), "user service error");
                valid = false;
            }
            logDebugTimeElapsed(getTAG(), startTime,"isCacheValidByUser END");
        }
        return valid;
    }

    synchronized private boolean isCacheValidByUserRole() {
        UserService userService = mainContext.getServices().getUserService();
        boolean valid = true;
        // Only special users have their role compared; for every other user the check passes.
        if (userService.isSpecialUser()) {
            Long startTime = logDebugTimeElapsed(getTAG(),"isCacheValidByUserRole START");
            UserRole userRole;
            try {
                // The previous role is cloned before updateCurrentUserRole runs, so the comparison
                // uses a copy taken before the refresh. A failed clone is treated as no previous
                // role.
                userRole = userService.getCurrentUserRole() == null ? null : userService.getCurrentUserRole().clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                userRole = null;
            }
            // refresh the current user role and compare it with the previous one
            boolean serviceConnection = (!isFirstTimeCheck() && this.lastCheckTime > 0);
            // This method runs only after needToCheck has set lastCheckTime, so serviceConnection
            // is false on the first validity check and true afterwards.
            userService.updateCurrentUserRole(null,serviceConnection);
            UserRole userNewRole = userService.getCurrentUserRole();
            // No role before but one now fails the check, and no role before and none now passes
            // it; otherwise the two roles must be equal.
            if ((userRole == null && userNewRole != null))
                valid = false;
            else if ( !(userRole == null && userNewRole == null))
                valid = userRole.equals(userNewRole);

            if (valid) {
                logDebug(getTAG(), "user role is the same");
            } else {
                logDebug(getTAG(), "user role is NOT the same");
            }
            logDebugTimeElapsed(getTAG(), startTime,"isCacheValidByUserRole END");
        }
        return valid;
    }

    synchronized private boolean isCacheValidByMachine(boolean onConnected) {
        // Outside the first check and connection events the machine is taken as matching without
        // reading the store.
        if (!onConnected && !isFirstTimeCheck())
            return true;
        Long startTime =logDebugTimeElapsed(getTAG(), "isCacheValidByMachine START");
        boolean valid = true;
        MachineContext machineContext = mainContext.getCurrentMachineContext();
        // Without a current machine there is nothing to compare against, so the check passes.
        if (machineContext == null) {
            logDebug(getTAG(), "machineContext NOT exist");
            return true;
        }
        DataCacheBean variantBean = getDataCacheBean(DataCacheParamKey.MACHINE_VARIANT);
        DataCacheBean serialBean = getDataCacheBean(DataCacheParamKey.SERIAL_NUMBER);
        // Both variant and serial must be stored. The variant is compared by enum name, and then
        // the serial number must match exactly.
        boolean existCache = (variantBean != null && variantBean.getParamValue() != null);
        if ( existCache ) {
            existCache = (serialBean != null && serialBean.getParamValue() != null);
        }

        valid = (existCache);
        if (valid) {
            SdkwMachineVariant sdkwMachineVariant = machineContext.getMachineRemote().getMachineVariant();
            String serialNumber = machineContext.getMachineRemote().getSerialNumber();
            valid = (valid && variantBean.getParamValue().equals(sdkwMachineVariant.name()));
            if ( valid ) {
                valid = (serialBean.getParamValue().equals(serialNumber));
            }
        }
        if (!valid) {
            logDebug(getTAG(), "machine is NOT the same");
        } else {
            logDebug(getTAG(), "machine is the same");
        }
        logDebugTimeElapsed(getTAG(), startTime,"isCacheValidByMachine END");
        return valid;
    }

    /**
     * Version, revision and MD5 must all be stored and equal the remote database version. The
     * remote call is made only when all three exist. Without a machine context the data counts as
     * matching.
     */
    synchronized private boolean isCacheValidByData() {
        Long startTime = logDebugTimeElapsed(getTAG(), "isCacheValidByData START");
        boolean valid = false;
        DataCacheBean versionBean = getDataCacheBean(DataCacheParamKey.DB_VERSION);
        boolean existCache = ( versionBean != null && versionBean.getParamValue() != null);

        DataCacheBean revisionBean = getDataCacheBean(DataCacheParamKey.DB_REVISION);
        if ( existCache ) {
            existCache = (revisionBean != null && revisionBean.getParamValue() != null);
        }

        DataCacheBean md5Bean = getDataCacheBean(DataCacheParamKey.DB_MD5);
        if ( existCache ) {
            existCache = (md5Bean != null && md5Bean.getParamValue() != null);
        }

        // The stored rows are read before this early return, so a missing machine context passes
        // even when no rows are stored.
        MachineContext machineContext = mainContext.getCurrentMachineContext();
        if (machineContext == null) {
            logDebug(getTAG(), "machineContext NOT exist");
            return true;
        }
        DataService dataService = machineContext.getServices().getDataService();
        try {
            DatabaseVersionSDO dbVersion = null;
            valid = (existCache);
            if ( valid ) {
                // Remote call made at most once per throttled check. A RemoteWsServiceException
                // makes the data check fail, which leads to a full reset.
                dbVersion = dataService.getDatabaseVersion(machineContext.getServices().getWizardSearchService().getMachineSet());
                valid = (valid && versionBean.getParamValue().equals(dbVersion.getDbVersion()));
                if ( valid ) {
                    valid = (revisionBean.getParamValue().equals(dbVersion.getDbRevision()));
                }
                if ( valid ) {
                    valid = (md5Bean.getParamValue().equals(dbVersion.getMd5()));
                }
            }
            if (!valid) {
                logDebug(getTAG(), "database is NOT the same");
            } else {
                logDebug(getTAG(), "database is the same");
            }
        } catch (RemoteWsServiceException e) {
            e.printStackTrace();
            logDebug(getTAG(), "data service error");
            valid = false;
        }
        logDebugTimeElapsed(getTAG(), startTime,"isCacheValidByData END");
        return valid;
    }

    /**
     * Compares the stored MD5 with the tool's current features status. The listed exceptions leave
     * the result false. Without a machine context the features count as matching.
     */
    synchronized private boolean isCacheValidByFeatures() {
        Long startTime = logDebugTimeElapsed(getTAG(), "isCacheValidByFeatures START");

        MachineContext machineContext = mainContext.getCurrentMachineContext();
        if (machineContext == null) {
            logDebug(getTAG(), "machineContext NOT exist");
            return true;
        }
        ToolModelView toolModelView = machineContext.getMachineRemote().getRemoteDevice().getToolModelView();
        ToolService toolService = mainContext.getServices().getToolService();

        boolean result = false;
            try {
                DataCacheBean statusBean = getDataCacheBean(DataCacheParamKey.TOOL_FEATURES_STATUS);
                logDebugTimeElapsed(getTAG(), startTime, "isCacheValidByFeatures getDataCacheBean");
                // A missing stored status fails the check without any call to the tool service.
                result = (statusBean != null && statusBean.getParamValue() != null);
                if (result) {
                    ToolFeaturesStatus status = toolService.getToolFeaturesStatus(toolModelView);
                    result = (result && statusBean.getParamValue().equals(status.getMd5()));
                }
            } catch (KctUserException | KctToolException e) {
                // A caught tool or user error leaves result false, so isCacheValid clears only the
                // licence cache.
                e.printStackTrace();
            }
        logDebugTimeElapsed(getTAG(), startTime, "isCacheValidByFeatures END");
        return result;
    }

    /**
     * Empties all tables and forgets the cached encryption type so the next check reads it again,
     * then rewrites the parameters; the result is that of createDataCache.
     */
    synchronized public boolean resetCache() {
        deleteAllaCache();
        encryptionType = -1;
        return createDataCache();
    }

    /**
     * Returns true on the first call and afterwards only once more than timeOutMillis has passed,
     * moving lastCheckTime to the current time whenever it returns true. Example: a first call at
     * T returns true, a call at T+60000 returns false, and a call at T+130000 returns true and
     * starts the next window from T+130000.
     */
    private boolean needToCheck() {
        if (this.lastCheckTime == 0) {
            this.lastCheckTime = System.currentTimeMillis();
            logDebug(getTAG(), "needToCheck: true");
            return true;
        }
        long today = System.currentTimeMillis();
        logDebug(getTAG(), "needToCheck: current " + (today - this.lastCheckTime) + " timeout " + timeOutMillis);
        if ((today - this.lastCheckTime) > timeOutMillis) {
            logDebug(getTAG(), "needToCheck: true");
            this.lastCheckTime = today;
            return true;
        } else {
            logDebug(getTAG(), "needToCheck: false");
        }
        return false;
    }


    /**
     * The value is read from the store once and kept until the cache is reset, so other writes of
     * ENCRYPTION_TYPE are not seen here. -1 marks not yet read.
     */
    protected int getEncryptionType() {
        if ( encryptionType == -1 ) {
            DataCacheBean encryptionCacheBean = getDataCacheBean(DataCacheParamKey.ENCRYPTION_TYPE);
            if ( encryptionCacheBean != null && encryptionCacheBean.getParamValue() != null ) {
                try {
                    encryptionType = Integer.parseInt(encryptionCacheBean.getParamValue());
                } catch ( NumberFormatException e) {
                    // unparsable value, falls back to the default below
                }
            }
            // The value ends as 0 when the row is missing, holds null, cannot be parsed or itself
            // holds -1.
            if ( encryptionType == -1 )
                encryptionType = 0;
        }
        return encryptionType;
    }


    //region Abstract

    abstract protected boolean createCacheDatabase();

    /**
     * isCacheValid treats false as a missing cache and then calls createCacheDatabase and
     * createDataCache.
     */
    abstract protected boolean existDatabase();

    /**
     * Must write the parameters the checks read; resetCache returns its result.
     */
    abstract protected boolean createDataCache();

    abstract protected void deleteAllaCache();

    /**
     * The checks treat a null result or a null parameter value as a missing entry.
     */
    abstract protected DataCacheBean getDataCacheBean(DataCacheParamKey key);

    /**
     * Called when only the features check fails, leaving the other cached data in place.
     */
    abstract public boolean resetLicenceCache();
    //endregion

    // region Concurrent

    synchronized private boolean isFirstTimeCheck() {
        return firstTimeCheck;
    }

    synchronized private void setFirstTimeCheck(boolean firstTimeCheck) {
        this.firstTimeCheck = firstTimeCheck;
    }

    //endregion

    @Override
    protected boolean isDebugMode() {
        // Debug logging follows the main context's debug flag.
        return (mainContext.isDebug());
    }

    protected String getTAG() {
        return TAG;
    }
}
