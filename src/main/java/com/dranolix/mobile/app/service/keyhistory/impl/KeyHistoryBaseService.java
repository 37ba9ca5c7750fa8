/*
 * Template for key history services. Each public method logs, then calls its abstract *Specific
 * counterpart. Read paths pass the subclass's raw records through the KeyHistoryBuilder's decrypt
 * before returning them. addHistory first stamps the bean with the current user, the connected
 * machine's variant and serial number, and the current date. The database and DAO are fetched
 * lazily and cached for subclasses.
 */
package com.dranolix.mobile.app.service.keyhistory.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.common.database.DatabaseDateUtil;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.database.keyhistory.dao.KeyHistoryDao;
import com.dranolix.mobile.app.database.keyhistory.database.KeyHistoryDatabase;
import com.dranolix.mobile.app.database.keyhistory.database.KeyHistoryDatabaseClient;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;

import java.util.Date;
import java.util.List;

public abstract class KeyHistoryBaseService extends ServiceBase implements KeyHistoryService {

    private static String TAG = "KeyHistoryService";

    @Override
    protected String getTAG() {
        return TAG;
    }

    private KeyHistoryDatabase database;
    private KeyHistoryDao dao;

    /**
     * Built once in the constructor from the main context, and used for every decrypt on the read
     * paths.
     */
    private KeyHistoryBuilder keyHistoryBuilder;
    @Override
    public KeyHistoryBuilder getKeyHistoryBuilder() {
        return keyHistoryBuilder;
    }

    protected KeyHistoryBaseService(final MainContext mainContext, final boolean debugMode) {
        super(mainContext, debugMode);

        keyHistoryBuilder = new KeyHistoryBuilder(mainContext);
    }

    @Override
    public void invalidateCache() {

    }

    @Override
    public void deleteSavedData() {

    }

    /**
     * Logs only in debug mode. In that mode the list must be non-null, while null entries print as
     * "null" through String.valueOf.
     */
    private void logDebug(final String prefix, final List<KeyHistoryBean> list) {
        if (isDebugMode() == true) {
            for (KeyHistoryBean bean : list) {
                logDebug(getTAG(), prefix + ": " + String.valueOf(bean));
            }
        }
    }

    /* getHistory */
    @Override
    public List<KeyHistoryBean> getHistory() {
        logDebug(getTAG(),"getHistory");
        // The subclass's list goes straight to decrypt, and the decrypted list, not the raw one,
        // is returned.
        List<KeyHistoryBean> list = getHistorySpecific();
        List<KeyHistoryBean> listDecrypted = getKeyHistoryBuilder().decrypt(list);
        logDebug("getHistory",listDecrypted);
        return listDecrypted;
    }
    abstract protected List<KeyHistoryBean> getHistorySpecific();

    /* getHistory(KeyHistoryType keyHistoryType) */
    @Override
    public List<KeyHistoryBean> getHistory(final KeyHistoryType keyHistoryType) {
        if (keyHistoryType==null) {
            logDebug(getTAG(),"getHistory: keyHistoryType=NULL");
        } else {
            logDebug(getTAG(),"getHistory: keyHistoryType="+keyHistoryType);
        }

        List<KeyHistoryBean> list = getHistorySpecific(keyHistoryType);

        // In debug mode records are logged twice: raw here, and decrypted after the decrypt call
        // below.
        if (isDebugMode() == true) {
            for(KeyHistoryBean bean : list) {
                logDebug(getTAG(),"getHistory: " + bean.toString());
            }
        }
        List<KeyHistoryBean> listDecrypted = getKeyHistoryBuilder().decrypt(list);
        logDebug("getHistory",listDecrypted);
        return listDecrypted;
    }
    abstract protected List<KeyHistoryBean> getHistorySpecific(final KeyHistoryType keyHistoryType);

    /* addHistory */
    @Override
    public KeyHistoryBean addHistory(final KeyHistoryBean keyHistory) {
        if (keyHistory==null) {
            logDebug(getTAG(),"addHistory: keyHistory=NULL");
        } else {
            logDebug(getTAG(),"addHistory: keyHistory="+keyHistory.toString());
        }
        // Stamping comes before the subclass stores the record; a null bean skips stamping and
        // reaches addHistorySpecific as null.
        return addHistorySpecific(updateNewKeyHistoryBean(keyHistory));
    }
    abstract protected KeyHistoryBean addHistorySpecific(final KeyHistoryBean keyHistory);

    /**
     * Gives null when the user service throws UserServiceException, so the stored record then has
     * no user.
     */
    protected String getUserEmail() {
        String user = null;
        UserService userService = getMainServices().getUserService();
        try {
            user = userService.getCurrentUser().getEmail();
        } catch (UserServiceException e) {
            e.printStackTrace();
        }
        return user;
    }

    private RemoteDeviceBean getRemoteDeviceBean() {
        // Null unless a machine context exists and reports itself connected; the serial number and
        // variant getters then return null.
        if (getMachineContext() != null && getMachineContext().isConnected()==true) {
            return getMachineContext().getMachineRemote().getRemoteDevice();
        } else {
            return null;
        }
    }

    protected String getSerialNumber() {
        String machineSerialNumber = null;
        final RemoteDeviceBean remoteDeviceBean =getRemoteDeviceBean();
        if (remoteDeviceBean!=null) {
            machineSerialNumber = remoteDeviceBean.getSerialNumber();
        }
        return machineSerialNumber;
    }

    protected String getMachineVariant() {
        String machineVariant = null;
        final RemoteDeviceBean remoteDeviceBean =getRemoteDeviceBean();
        if (remoteDeviceBean!=null) {
            machineVariant = remoteDeviceBean.getMachineVariant();
        }
        return machineVariant;
    }

    /**
     * The first call fetches the database from the client singleton; later calls reuse the cached
     * instance.
     */
    protected KeyHistoryDatabase getDatabase() {
        if (database==null) {
            database = KeyHistoryDatabaseClient.getInstance(mainContext.getContext()).getDatabase();
        }
        return database;
    }

    protected KeyHistoryDao getKeyHistoryDao() {
        if (dao==null) {
            dao = getDatabase().keyHistoryDao();
        }
        return dao;
    }

    protected KeyHistoryBean updateNewKeyHistoryBean(KeyHistoryBean bean) {
        if (bean==null) {
            return null;
        }
        bean.setUser(getUserEmail());
        bean.setMachineVariant(getMachineVariant());
        bean.setMachineSerialNumber(getSerialNumber());
        // Stamps the record with the moment of adding, formatted by DatabaseDateUtil.
        bean.setData(DatabaseDateUtil.getDbDateString(new Date()));
        return bean;
    }
}
