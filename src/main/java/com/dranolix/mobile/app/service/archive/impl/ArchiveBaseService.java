/*
 * Implements the shared part of ArchiveService by stamping new or changed groups, subgroups and
 * archives with the current user's email, the connected machine's variant and serial number, and
 * database date strings. It then hands each bean to abstract add hooks that subclasses supply. The
 * database and DAO handles are fetched lazily from ArchiveDatabaseClient and cached in fields, and
 * init opens the database right after the base initialisation. The user and machine lookups give
 * null instead of throwing when the user lookup fails or no machine is connected, so beans can be
 * stamped with null owner or machine fields. The update helpers only refresh the modify date and
 * the parent ids.
 */
package com.dranolix.mobile.app.service.archive.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.common.database.DatabaseDateUtil;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.database.archive.dao.ArchiveDao;
import com.dranolix.mobile.app.database.archive.dao.ArchiveGroupDao;
import com.dranolix.mobile.app.database.archive.dao.ArchiveSubGroupDao;
import com.dranolix.mobile.app.database.archive.database.ArchiveDatabase;
import com.dranolix.mobile.app.database.archive.database.ArchiveDatabaseClient;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;

import java.util.Date;
import java.util.List;

/**
 * Base class to extend for Archive services
 */
public abstract class ArchiveBaseService extends ServiceBase implements ArchiveService {

    private static final String TAG = "ArchiveService";

    /**
     * Built once in the constructor from the same MainContext and returned unchanged, so every
     * caller shares this single builder.
     */
    private final ArchiveBuilder archiveBuilder;
    /**
     * These are lazy caches that stay null until the matching getter first runs, and that getter
     * is the only code that assigns them.
     */
    private ArchiveDatabase database;
    private ArchiveGroupDao groupDao;
    private ArchiveSubGroupDao subGroupDao;
    private ArchiveDao dao;


    protected ArchiveBaseService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);
        this.archiveBuilder = new ArchiveBuilder(mainContext);
    }


    @Override
    public void init(boolean afterLogin) {
        super.init(afterLogin);
        // Opens the database eagerly, so the DAO getters later find it already cached.
        getDatabase();
    }


    @Override
    public void deleteSavedData() {
        // do nothing
    }

    @Override
    public void invalidateCache() {
        // do nothing
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public ArchiveBuilder getArchiveBuilder() {
        return archiveBuilder;
    }

    @Override
    public ArchiveGroupBean addArchiveGroup(ArchiveGroupBean archiveGroupBean) {
        // A null bean is logged and answered with null instead of an exception, so callers must
        // check the result.
        if(archiveGroupBean == null) {
            logError(getTAG(), "addArchiveGroup: archiveGroupBean is NULL");
            return null;
        }
        archiveGroupBean.setUser(getUserEmail());
        archiveGroupBean.setMachineVariant(getMachineVariant());
        archiveGroupBean.setMachineSerialNumber(getSerialNumber());
        // Create and modify dates reuse one timestamp string, so a new bean starts with both
        // equal.
        archiveGroupBean.setCreateData(DatabaseDateUtil.getDbDateString(new Date()));
        archiveGroupBean.setModifyData(archiveGroupBean.getCreateData());
        logDebug(getTAG(), "addArchiveGroup: [" + archiveGroupBean.toString() + "]");
        return addArchiveGroupSpecific(archiveGroupBean);
    }

    @Override
    public ArchiveSubGroupBean addArchiveSubGroup(ArchiveGroupBean archiveGroupBean, ArchiveSubGroupBean archiveSubGroupBean) {
        if(archiveGroupBean == null) {
            logError(getTAG(), "addArchiveSubGroup: archiveGroupBean is NULL");
            return null;
        }
        if(archiveSubGroupBean == null) {
            logError(getTAG(), "addArchiveSubGroup: archiveSubGroupBean is NULL");
            return null;
        }
        archiveSubGroupBean.setUser(getUserEmail());
        archiveSubGroupBean.setMachineVariant(getMachineVariant());
        archiveSubGroupBean.setMachineSerialNumber(getSerialNumber());
        archiveSubGroupBean.setCreateData(DatabaseDateUtil.getDbDateString(new Date()));
        archiveSubGroupBean.setModifyData(archiveSubGroupBean.getCreateData());
        // The subgroup links to its parent only through the group's id as read at this moment.
        archiveSubGroupBean.setIdGroup(archiveGroupBean.getId());
        logDebug(getTAG(), "addArchiveSubGroup: [" + archiveSubGroupBean.toString() + "] with " +
                "ArchiveGroupBean: [" + archiveGroupBean.toString() + "]");
        return addArchiveSubGroupSpecific(archiveGroupBean, archiveSubGroupBean);
    }

    @Override
    public ArchiveBean addArchive(ArchiveBean archiveBean) throws ArchiveServiceException {
        if(archiveBean == null) {
            logError(getTAG(), "addArchive: archiveBean is NULL");
            return null;
        }
        logDebug(getTAG(), "addArchive: [" + archiveBean.toString() + "]");
        // With both parents null, updateNewArchiveBean leaves whatever group and subgroup ids the
        // bean already carried.
        return addArchiveSpecific(updateNewArchiveBean(archiveBean, null, null));
    }


    /**
     * update the new archive bean with the necessary data
     * @param archiveBean ArchiveBean to update
     * @param archiveGroupBean the group to use as foreign key
     * @param archiveSubGroupBean the subgroup to use as foreign key
     * @return the updated bean
     */
    protected ArchiveBean updateNewArchiveBean(ArchiveBean archiveBean, ArchiveGroupBean archiveGroupBean,
                                               ArchiveSubGroupBean archiveSubGroupBean) {
        archiveBean.setUser(getUserEmail());
        archiveBean.setMachineVariant(getMachineVariant());
        archiveBean.setMachineSerialNumber(getSerialNumber());
        archiveBean.setCreateData(DatabaseDateUtil.getDbDateString(new Date()));
        archiveBean.setModifyData(archiveBean.getCreateData());
        // The group argument decides the group id. The subgroup id is set only alongside it, or
        // from a lone subgroup, which also supplies its own group id. For example, group 4 with
        // subgroup 9 gives ids 4 and 9, and subgroup 9 of group 7 alone gives 7 and 9.
        if(archiveGroupBean != null) {
            archiveBean.setIdGroup(archiveGroupBean.getId());
            if(archiveSubGroupBean != null) {
                archiveBean.setIdSubGroup(archiveSubGroupBean.getId());
            }
        } else if(archiveSubGroupBean != null) {
            archiveBean.setIdGroup(archiveSubGroupBean.getIdGroup());
            archiveBean.setIdSubGroup(archiveSubGroupBean.getId());
        }
        return archiveBean;
    }


    /**
     * Only the modify date changes, and the create date, owner and machine fields are kept.
     */
    protected ArchiveGroupBean updateArchiveGroupBean(ArchiveGroupBean archiveGroupBean) {
        archiveGroupBean.setModifyData(DatabaseDateUtil.getDbDateString(new Date()));
        return archiveGroupBean;
    }


    protected ArchiveSubGroupBean updateArchiveSubGroupBean(ArchiveSubGroupBean archiveSubGroupBean) {
        archiveSubGroupBean.setModifyData(DatabaseDateUtil.getDbDateString(new Date()));
        return archiveSubGroupBean;
    }


    protected ArchiveBean updateArchiveBean(ArchiveBean archiveBean, ArchiveGroupBean archiveGroupBean,
                                               ArchiveSubGroupBean archiveSubGroupBean) {
        // Unlike updateNewArchiveBean, this leaves owner, machine and create date untouched, while
        // the parent ids follow the same precedence.
        archiveBean.setModifyData(DatabaseDateUtil.getDbDateString(new Date()));
        if(archiveGroupBean != null) {
            archiveBean.setIdGroup(archiveGroupBean.getId());
            if(archiveSubGroupBean != null) {
                archiveBean.setIdSubGroup(archiveSubGroupBean.getId());
            }
        } else if(archiveSubGroupBean != null) {
            archiveBean.setIdGroup(archiveSubGroupBean.getIdGroup());
            archiveBean.setIdSubGroup(archiveSubGroupBean.getId());
        }
        return archiveBean;
    }



    /**
     * Returns null when the current-user lookup throws UserServiceException, after printing the
     * stack trace.
     */
    protected String getUserEmail() {
        UserService userService = getMainServices().getUserService();
        try {
            return userService.getCurrentUser().getEmail();
        } catch (UserServiceException e) {
            e.printStackTrace();
        }
        return null;
    }

    private RemoteDeviceBean getRemoteDeviceBean() {
        // A device is reported only when a machine context exists and says it is connected, so
        // serial number and variant are null otherwise.
        if(getMachineContext() == null || !getMachineContext().isConnected()) return null;
        return getMachineContext().getMachineRemote().getRemoteDevice();
    }


    protected String getSerialNumber() {
        RemoteDeviceBean remoteDeviceBean = getRemoteDeviceBean();
        return remoteDeviceBean != null ? remoteDeviceBean.getSerialNumber() : null;
    }

    protected String getMachineVariant() {
        RemoteDeviceBean remoteDeviceBean = getRemoteDeviceBean();
        return remoteDeviceBean != null ? remoteDeviceBean.getMachineVariant() : null;
    }

    protected ArchiveDatabase getDatabase() {
        // The first call takes the database from the ArchiveDatabaseClient instance for the
        // application context, and later calls reuse the field.
        if(database == null) {
            database = ArchiveDatabaseClient.getInstance(mainContext.getContext()).getDatabase();
        }
        return database;
    }

    protected ArchiveGroupDao getArchiveGroupDao() {
        if(groupDao == null) {
            // Each DAO is taken from the cached database once and then reused.
            groupDao = getDatabase().archiveGroupDao();
        }
        return groupDao;
    }

    protected ArchiveSubGroupDao getArchiveSubGroupDao() {
        if(subGroupDao == null) {
            subGroupDao = getDatabase().archiveSubGroupDao();
        }
        return subGroupDao;
    }

    protected ArchiveDao getArchiveDao() {
        if(dao == null) {
            dao = getDatabase().archiveDao();
        }
        return dao;
    }


    /**
     * These hooks receive beans already stamped by the public add methods, and their return value
     * is what those methods give back to the caller.
     */
    protected abstract ArchiveGroupBean addArchiveGroupSpecific(ArchiveGroupBean archiveGroupBean);
    protected abstract ArchiveSubGroupBean addArchiveSubGroupSpecific(ArchiveGroupBean archiveGroupBean, ArchiveSubGroupBean archiveSubGroupBean);
    protected abstract ArchiveBean addArchiveSpecific(ArchiveBean archiveBean) throws ArchiveServiceException;
    protected abstract void addArchiveSpecific(List<ArchiveBean> archiveBean) throws ArchiveServiceException;


}
