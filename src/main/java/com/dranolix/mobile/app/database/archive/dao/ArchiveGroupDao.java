/*
 * Declares storage operations for archive group beans. Save, delete and update each work on one
 * bean or a varargs batch. Lookups go by row id, int id, id array or all beans, and user-scoped
 * find and count methods narrow by serial number and variant.
 */
package com.dranolix.mobile.app.database.archive.dao;

import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;

import java.util.List;

public interface ArchiveGroupDao {
    void delete(ArchiveGroupBean bean);

    void delete(ArchiveGroupBean... beans);

    void delete();

    Long save(ArchiveGroupBean bean);

    Long[] save(ArchiveGroupBean... beans);

    void update(ArchiveGroupBean bean);

    void update(ArchiveGroupBean... beans);

    List<ArchiveGroupBean> find(String user);

    List<ArchiveGroupBean> find(String user, String machineSerialNumber);

    List<ArchiveGroupBean> find(String user, String machineSerialNumber, String machineVariant);

    ArchiveGroupBean findByRowId(Long rowId);

    ArchiveGroupBean findById(int id);

    List<ArchiveGroupBean> findByIds(int[] ids);

    List<ArchiveGroupBean> findAll();

    int count(String user);

    int count(String user, String machineSerialNumber);

    int count(String user, String machineSerialNumber, String machineVariant);

}
