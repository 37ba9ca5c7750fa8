/*
 * Implements the archive service over three DAOs for groups, subgroups and archives, scoping its
 * list and count queries by the user email and machine variant supplied by the base class. Archive
 * records pass through the archive builder: they are encrypted before each save and decrypted
 * after each list read, so callers of the list methods see plaintext beans while rows hold
 * ciphertext. Adds and updates save through a DAO and then read the row back by the returned row
 * id, so the caller gets the stored record rather than its own object. Deleting a group or
 * subgroup while keeping its children detaches the archives, deletes them and saves them again
 * before the group rows are removed.
 */
package com.dranolix.mobile.app.service.archive.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;

import java.util.ArrayList;
import java.util.List;

public class ArchiveBusinessService
        extends ArchiveBaseService {

    /**
     * Protected, so code outside this package that is not a subclass obtains instances through
     * ArchiveServiceFactory.
     */
    protected ArchiveBusinessService(MainContext mainContext, boolean isDebugMode) {
        super(mainContext, isDebugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public int countSubgroups(ArchiveGroupBean archiveGroupBean) {
        // Precondition: archiveGroupBean must be non-null, since it is dereferenced for the log
        // text and for its id; unlike getArchiveSubGroups there is no null guard.
        logDebug(getTAG(), "countSubgroups with archiveGroupBean: [" + archiveGroupBean.toString() + "]");
        return getArchiveSubGroupDao().countByGroup(getUserEmail(), getMachineVariant(), archiveGroupBean.getId());
    }

    @Override
    public int countArchives(ArchiveSubGroupBean archiveSubGroupBean) {
        logDebug(getTAG(), "countArchives with archiveSubGroupBean: [" + archiveSubGroupBean.toString() + "]");
        // Counts by both the parent group id and the subgroup id held in the subgroup bean, so the
        // subgroup must already carry its group link.
        return getArchiveDao().countBySubGroup(getUserEmail(), getMachineVariant(), archiveSubGroupBean.getIdGroup(), archiveSubGroupBean.getId());
    }

    @Override
    public List<ArchiveGroupBean> getAllArchiveGroups() {
        logDebug(getTAG(), "getAllArchiveGroups");
        // Group rows are returned as read; only archive records go through the builder's decrypt.
        List<ArchiveGroupBean> archiveGroupBeans = getArchiveGroupDao().find(getUserEmail(), getMachineVariant());
        // The loop and its string building run only in debug mode; otherwise the list is returned
        // untouched.
        if (isDebugMode()) {
            for (ArchiveGroupBean bean : archiveGroupBeans) {
                logDebug(getTAG(), "getAllArchiveGroups: " + bean.toString());
            }
        }
        return archiveGroupBeans;
    }

    @Override
    public List<ArchiveSubGroupBean> getArchiveSubGroups(ArchiveGroupBean archiveGroupBean) {
        // Starts empty so a null group yields an empty list, never null, and the debug loop below
        // is safe on that path.
        List<ArchiveSubGroupBean> result = new ArrayList<>();
        if (archiveGroupBean == null) {
            logError(getTAG(), "getArchiveSubGroups: archiveGroupBean is NULL");
        } else {
            logDebug(getTAG(), "getArchiveSubGroups with ArchiveGroupBean: [" + archiveGroupBean.toString() + "]");
            result = getArchiveSubGroupDao().findByGroup(getUserEmail(), getMachineVariant(), archiveGroupBean.getId());
        }
        if(isDebugMode()) {
            for (ArchiveSubGroupBean bean : result) {
                logDebug(getTAG(), "getArchiveSubGroups: " + bean.toString());
            }
        }
        return result;
    }

    /**
     * Private overload that prefixes each archive with the given action name; it checks debug mode
     * itself, so callers invoke it unconditionally.
     */
    private void logDebug(String action, List<ArchiveBean> beans) {
        if(isDebugMode()) {
            for (ArchiveBean bean: beans) {
                logDebug(getTAG(), action + ": " + bean.toString());
            }
        }
    }

    @Override
    public List<ArchiveBean> getArchives(ArchiveSubGroupBean archiveSubGroupBean) {
        List<ArchiveBean> result = new ArrayList<>();
        if (archiveSubGroupBean == null) {
            logError(getTAG(), "getArchives: archiveSubGroupBean is NULL");
        } else {
            logDebug(getTAG(), "getArchives with ArchiveSubGroupBean: [" + archiveSubGroupBean.toString() + "]");
            // Stored rows are encrypted, so decrypt must run before the list is handed out or
            // logged.
            List<ArchiveBean> archiveBeans = getArchiveDao().findBySubGroup(getUserEmail(), getMachineVariant(), archiveSubGroupBean.getIdGroup(), archiveSubGroupBean.getId());
            result = getArchiveBuilder().decrypt(archiveBeans);
        }
        logDebug("getArchives", result);
        return result;
    }

    @Override
    public List<ArchiveBean> getArchives(ArchiveGroupBean archiveGroupBean) {
        List<ArchiveBean> result = new ArrayList<>();
        if (archiveGroupBean == null) {
            logError(getTAG(), "getArchives: archiveGroupBean is NULL");
            // Returns early with a fresh empty list, which gives the same result as the null
            // branches of the other overloads.
            return new ArrayList<>();
        } else {
            logDebug(getTAG(), "getArchives with ArchiveGroupBean: [" + archiveGroupBean.toString() + "]");
            List<ArchiveBean> archiveBeans = getArchiveDao().findByGroup(getUserEmail(), getMachineVariant(), archiveGroupBean.getId());
            result = getArchiveBuilder().decrypt(archiveBeans);
        }
        logDebug("getArchives", result);
        return result;
    }

    @Override
    public List<ArchiveBean> getArchives(ArchiveGroupBean archiveGroupBean, boolean isWithSubGroup) {
        List<ArchiveBean> result = new ArrayList<>();
        if (archiveGroupBean == null) {
            logError(getTAG(), "getArchives: archiveGroupBean is NULL");
        } else {
            logDebug(getTAG(), "getArchives with archiveGroupBean: [" + archiveGroupBean.toString() + "] withSubGroup: [" + isWithSubGroup + "]");
            List<ArchiveBean> archiveBeans = null;
            if(isWithSubGroup) {
                // The flag picks one of two DAO queries on the same group id; both results are
                // decrypted the same way below.
                archiveBeans = getArchiveDao().findByGroupWithSubGroup(getUserEmail(), getMachineVariant(), archiveGroupBean.getId());
            } else {
                archiveBeans = getArchiveDao().findByGroupWithoutSubGroup(getUserEmail(), getMachineVariant(), archiveGroupBean.getId());
            }
            result = getArchiveBuilder().decrypt(archiveBeans);
        }
        logDebug("getArchives", result);
        return result;
    }

    @Override
    public List<ArchiveBean> getArchives() {
        logDebug(getTAG(), "getArchives");
        // Takes every archive for the current user and machine variant regardless of group or
        // subgroup.
        List<ArchiveBean> result = getArchiveDao().find(getUserEmail(), getMachineVariant());
        result = getArchiveBuilder().decrypt(result);
        logDebug("getArchives", result);
        return result;
    }

    @Override
    protected ArchiveGroupBean addArchiveGroupSpecific(ArchiveGroupBean archiveGroupBean) {
        // save returns the inserted row id, and reading that row back returns the stored record
        // instead of the input bean.
        Long rowId = getArchiveGroupDao().save(archiveGroupBean);
        return getArchiveGroupDao().findByRowId(rowId);
    }

    @Override
    public ArchiveSubGroupBean addArchiveSubGroupSpecific(ArchiveGroupBean archiveGroupBean, ArchiveSubGroupBean archiveSubGroupBean) {
        // Links the subgroup to its parent before saving; archiveGroupBean must be non-null here.
        archiveSubGroupBean.setIdGroup(archiveGroupBean.getId());
        Long rowId = getArchiveSubGroupDao().save(archiveSubGroupBean);
        return getArchiveSubGroupDao().findByRowId(rowId);
    }

    @Override
    public ArchiveBean addArchive(ArchiveSubGroupBean archiveSubGroupBean, ArchiveBean archiveBean) throws ArchiveServiceException {
        if (archiveBean == null) {
            logError(getTAG(), "addArchive: archiveBean is NULL");
            return null;
        }

        // The base class prepares the bean with only the subgroup given (group is null) before
        // logging, so the log shows the prepared values.
        updateNewArchiveBean(archiveBean, null, archiveSubGroupBean);

        if (archiveSubGroupBean != null) {
            logDebug(getTAG(), "addArchive: [" + archiveBean.toString() + "] with ArchiveSubGroupBean: [" + archiveSubGroupBean.toString() + "]");
        } else {
            logDebug(getTAG(), "addArchive: [" + archiveBean.toString() + "]");
        }
        // Persistence goes through addArchiveSpecific, which encrypts, saves and reads the row
        // back.
        return addArchiveSpecific(archiveBean);
    }

    @Override
    public ArchiveBean addArchive(ArchiveGroupBean archiveGroupBean, ArchiveBean archiveBean) throws ArchiveServiceException {
        if (archiveBean == null) {
            logError(getTAG(), "addArchive: archiveBean is NULL");
            return null;
        }

        // Mirror of the subgroup variant: only the group is passed to the base class, with the
        // subgroup null.
        updateNewArchiveBean(archiveBean, archiveGroupBean, null);

        if (archiveGroupBean != null) {
            logDebug(getTAG(), "addArchive: [" + archiveBean.toString() + "] with ArchiveGroupBean: [" + archiveGroupBean.toString() + "]");
        } else {
            logDebug(getTAG(), "addArchive: [" + archiveBean.toString() + "]");
        }
        return addArchiveSpecific(archiveBean);
    }

    @Override
    protected void addArchiveSpecific(List<ArchiveBean> archiveBeans) throws ArchiveServiceException {
        // Each bean is encrypted and saved on its own; if one fails, the beans before it stay
        // saved and the exception ends the loop.
        for (ArchiveBean archiveBean : archiveBeans) {
            addArchiveSpecific(archiveBean);
        }
    }

    @Override
    protected ArchiveBean addArchiveSpecific(ArchiveBean archiveBean) throws ArchiveServiceException {
        logDebug(getTAG(), "addArchive: [" + archiveBean.toString() + "]");

        Long rowId = null;
        try {
            // Only the bean returned by encrypt reaches the DAO; an encryption failure is rethrown
            // as addArchiveBeanError with the original exception as parent.
            rowId = getArchiveDao().save(getArchiveBuilder().encrypt(archiveBean));
        } catch (SecureStoreDataException e) {
            e.printStackTrace();
            throw ArchiveServiceException.addArchiveBeanError
                    .setParent(e);
        }
        // No decrypt is applied to this re-read row, unlike the list queries.
        return getArchiveDao().findByRowId(rowId);
    }

    @Override
    public void updateArchiveGroup(ArchiveGroupBean archiveGroupBean) {
        if (archiveGroupBean == null) {
            logError(getTAG(), "updateArchiveGroup: archiveGroupBean is NULL");
            return;
        }

        // The base class adjusts the bean before it is logged and written.
        updateArchiveGroupBean(archiveGroupBean);

        logDebug(getTAG(), "updateArchiveGroup: [" + archiveGroupBean.toString() + "]");

        getArchiveGroupDao().update(archiveGroupBean);
    }

    @Override
    public void updateArchiveSubGroup(ArchiveSubGroupBean archiveSubGroupBean) {
        if (archiveSubGroupBean == null) {
            logError(getTAG(), "updateArchiveSubGroup: archiveSubGroupBean is NULL");
            return;
        }

        updateArchiveSubGroupBean(archiveSubGroupBean);

        logDebug(getTAG(), "updateArchiveSubGroup: [" + archiveSubGroupBean.toString() + "]");
        getArchiveSubGroupDao().update(archiveSubGroupBean);
    }

    @Override
    public ArchiveBean updateArchive(ArchiveBean archiveBean) throws ArchiveServiceException {
        if (archiveBean == null) {
            logError(getTAG(), "updateArchive: archiveBean is NULL");
            return archiveBean;
        }

        // Update is delete then insert, so the row id may change and the result must replace the
        // caller's bean. Encryption runs before the old row is deleted.
        updateArchiveBean(archiveBean, null, null);

        logDebug(getTAG(), "updateArchive: [" + archiveBean.toString() + "]");

        ArchiveBean encryptedBean;
        try {
            // Because encryption happens here, a SecureStoreDataException is thrown before the
            // delete below runs.
            encryptedBean = getArchiveBuilder().encrypt(archiveBean);
        } catch (SecureStoreDataException e) {
            e.printStackTrace();
            throw ArchiveServiceException.addArchiveBeanError
                    .setParent(e);
        }

        getArchiveDao().delete(archiveBean);

        // The new row is written from the encrypted bean, and the row read back by its id is what
        // the caller must keep.
        Long rowId = getArchiveDao().save(encryptedBean);
        return getArchiveDao().findByRowId(rowId);
    }

    @Override
    public void deleteArchiveGroup(ArchiveGroupBean archiveGroupBean, boolean isWithChilds) throws ArchiveServiceException {
        if (archiveGroupBean == null) {
            logError(getTAG(), "deleteArchiveGroup: archiveGroupBean is NULL");
            return;
        }

        logDebug(getTAG(), "deleteArchiveGroup: [" + archiveGroupBean.toString() + "] with deleteChilds: [" + isWithChilds + "]");

        // Goes through this service's getArchives, so the beans are decrypted; on the
        // keep-children path addArchiveSpecific encrypts them again when saving.
        List<ArchiveBean> archiveBeans = getArchives(archiveGroupBean);
        if (archiveBeans != null) {
            // With children, the archives are deleted along with the group; otherwise group and
            // subgroup ids are cleared, the rows deleted, and the beans saved again as ungrouped
            // archives.
            if (isWithChilds) {
                getArchiveDao().delete(archiveBeans.toArray(new ArchiveBean[0]));
            } else {
                for (ArchiveBean bean : archiveBeans) {
                    bean.setIdGroup(null);
                    bean.setIdSubGroup(null);
                }
                getArchiveDao().delete(archiveBeans.toArray(new ArchiveBean[0]));
                addArchiveSpecific(archiveBeans);
            }
        }

        // Subgroups of the group are deleted before the group row, so none are left holding the
        // removed group's id.
        List<ArchiveSubGroupBean> archiveSubGroupBeans = getArchiveSubGroups(archiveGroupBean);
        getArchiveSubGroupDao().delete(archiveSubGroupBeans.toArray(new ArchiveSubGroupBean[0]));
        getArchiveGroupDao().delete(archiveGroupBean);
    }

    @Override
    public void deleteAllArchiveGroup(boolean isWithChilds) throws ArchiveServiceException {
        logDebug(getTAG(), "deleteAllArchiveGroup with deleteChilds: [" + isWithChilds + "]");

        // Decrypted up front so the keep-children path can re-save the beans through the
        // encrypting addArchiveSpecific.
        List<ArchiveBean> archiveBeans = getArchiveBuilder().decrypt(getArchiveDao().findWithGroup(getUserEmail(), getMachineVariant()));
        if (isWithChilds) {
            getArchiveDao().delete(archiveBeans.toArray(new ArchiveBean[0]));
        } else {
            if (archiveBeans != null) {
                for (ArchiveBean archive : archiveBeans) {
                    archive.setIdGroup(null);
                    archive.setIdSubGroup(null);
                }
            }
            getArchiveDao().delete(archiveBeans.toArray(new ArchiveBean[0]));
            addArchiveSpecific(archiveBeans);
        }
        // These no-argument deletes are given no user email or machine variant, unlike the query
        // above.
        getArchiveGroupDao().delete();
        getArchiveSubGroupDao().delete();
    }

    @Override
    public void deleteArchiveSubGroup(ArchiveSubGroupBean archiveSubGroupBean, boolean isWithChilds) throws ArchiveServiceException {
        if (archiveSubGroupBean == null) {
            logError(getTAG(), "deleteArchiveSubGroup: archiveSubGroupBean is NULL");
            return;
        }

        logDebug(getTAG(), "deleteArchiveSubGroup: [" + archiveSubGroupBean.toString() + "] with deleteChilds: [" + isWithChilds + "]");

        // Only archives of this subgroup are affected.
        List<ArchiveBean> archiveBeans = getArchives(archiveSubGroupBean);
        if (archiveBeans != null) {
            if (isWithChilds) {
                getArchiveDao().delete(archiveBeans.toArray(new ArchiveBean[0]));
            } else {
                for (ArchiveBean bean : archiveBeans) {
                    // Only the subgroup link is cleared, so kept archives stay in the parent
                    // group.
                    bean.setIdSubGroup(null);
                }
                getArchiveDao().delete(archiveBeans.toArray(new ArchiveBean[0]));
                addArchiveSpecific(archiveBeans);
            }
        }
        // The subgroup row is removed last, after its archives are deleted or re-saved.
        getArchiveSubGroupDao().delete(archiveSubGroupBean);
    }

    @Override
    public void deleteAllArchiveSubGroup(boolean isWithChilds) throws ArchiveServiceException {
        logDebug(getTAG(), "deleteAllArchiveSubGroup with deleteChilds: [" + isWithChilds + "]");
        // Decrypted so the kept archives can be re-saved encrypted after their subgroup link is
        // cleared.
        List<ArchiveBean> archiveBeans = getArchiveBuilder().decrypt(getArchiveDao().findWithSubGroup(getUserEmail(), getMachineVariant()));
        if (archiveBeans != null) {
            if (isWithChilds) {
                getArchiveDao().delete(archiveBeans.toArray(new ArchiveBean[0]));
            } else {
                for (ArchiveBean bean : archiveBeans) {
                    bean.setIdSubGroup(null);
                }
                getArchiveDao().delete(archiveBeans.toArray(new ArchiveBean[0]));
                addArchiveSpecific(archiveBeans);
            }
        }
        // Removes the subgroup rows once their archives are handled; group rows remain.
        getArchiveSubGroupDao().delete();
    }

    @Override
    public void deleteArchive(ArchiveBean archiveBean) {
        if (archiveBean == null) {
            logError(getTAG(), "updateArchive: archiveBean is NULL");
            return;
        }
        logDebug(getTAG(), "deleteArchive: [" + archiveBean.toString() + "]");
        // Removes the row directly; no encryption or re-read is needed.
        getArchiveDao().delete(archiveBean);
    }

    @Override
    public void deleteAllArchive() {
        logDebug(getTAG(), "deleteAllArchive");

        // Clears archives through the DAO's no-argument delete, with no user or machine filter
        // passed.
        getArchiveDao().delete();
    }
}
