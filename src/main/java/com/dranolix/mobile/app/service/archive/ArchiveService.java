/*
 * Declares the operations on archive records kept in three levels, groups, subgroups and archives,
 * covering add, update, delete, count and list for each level. It extends Service, and
 * getArchiveBuilder exposes a builder that can produce an ArchiveBean from a wizard search.
 */
package com.dranolix.mobile.app.service.archive;

import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.service.archive.impl.ArchiveBuilder;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;

import java.util.List;

public interface ArchiveService extends Service {

    ArchiveBuilder getArchiveBuilder();

    ArchiveGroupBean addArchiveGroup(ArchiveGroupBean groupBean);
    void updateArchiveGroup(ArchiveGroupBean groupBean);
    ArchiveSubGroupBean addArchiveSubGroup(ArchiveGroupBean groupBean, ArchiveSubGroupBean subGroupBean);
    void updateArchiveSubGroup(ArchiveSubGroupBean subGroupBean);
    /**
     * The three addArchive overloads differ only in the parent passed with the archive: none, a
     * group or a subgroup. Unlike the group and subgroup adders, they declare
     * ArchiveServiceException.
     */
    ArchiveBean addArchive(ArchiveBean archiveBean) throws ArchiveServiceException;
    ArchiveBean addArchive(ArchiveGroupBean groupBean, ArchiveBean archiveBean) throws ArchiveServiceException;
    ArchiveBean addArchive(ArchiveSubGroupBean subGroupBean, ArchiveBean archiveBean) throws ArchiveServiceException;
    ArchiveBean updateArchive(ArchiveBean archiveBean) throws ArchiveServiceException;
    void deleteArchive(ArchiveBean bean);

    int countSubgroups(ArchiveGroupBean groupBean);
    int countArchives(ArchiveSubGroupBean subGroupBean);

    List<ArchiveGroupBean> getAllArchiveGroups();
    List<ArchiveSubGroupBean> getArchiveSubGroups(ArchiveGroupBean groupBean);
    List<ArchiveBean> getArchives();
    /**
     * The list and delete variants that take a boolean pair it with a parent level, which is a
     * group or a subgroup.
     */
    List<ArchiveBean> getArchives(ArchiveGroupBean groupBean, boolean removeSubgroup);
    List<ArchiveBean> getArchives(ArchiveGroupBean groupBean);
    List<ArchiveBean> getArchives(ArchiveSubGroupBean subGroupBean);

    /**
     * Bulk and per-item group and subgroup deletes declare ArchiveServiceException, while
     * deleteArchive and deleteAllArchive do not.
     */
    void deleteAllArchiveGroup(boolean removeSubgroup) throws ArchiveServiceException;
    void deleteAllArchiveSubGroup(boolean removeArchive) throws ArchiveServiceException;
    void deleteArchiveGroup(ArchiveGroupBean groupBean, boolean removeSubgroup) throws ArchiveServiceException;
    void deleteArchiveSubGroup(ArchiveSubGroupBean subGroupBean, boolean removeArchive) throws ArchiveServiceException;
    void deleteAllArchive();



}
