/*
 * Declares storage operations for archive subgroup beans, with the same save, delete, update and
 * id lookups as the group contract, plus find and count methods scoped by an int idGroup.
 */
package com.dranolix.mobile.app.database.archive.dao;

import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;

import java.util.List;

public interface ArchiveSubGroupDao {
    void delete(ArchiveSubGroupBean bean);

    void delete(ArchiveSubGroupBean... beans);

    void delete();

    Long save(ArchiveSubGroupBean bean);

    Long[] save(ArchiveSubGroupBean... beans);

    void update(ArchiveSubGroupBean bean);

    void update(ArchiveSubGroupBean... beans);

    /**
     * find narrows only by user, or by user and serial number, while count also has a
     * three-argument form that adds machineVariant.
     */
    List<ArchiveSubGroupBean> find(String user);

    List<ArchiveSubGroupBean> find(String user, String machineSerialNumber);

    ArchiveSubGroupBean findByRowId(Long rowId);

    ArchiveSubGroupBean findById(int id);

    List<ArchiveSubGroupBean> findByIds(int[] ids);

    List<ArchiveSubGroupBean> findAll();

    int count(String user);

    int count(String user, String machineSerialNumber);

    int count(String user, String machineSerialNumber, String machineVariant);

    List<ArchiveSubGroupBean> findByGroup(String user, String machineSerialNumber, int idGroup);

    List<ArchiveSubGroupBean> findByGroup(String user, String machineSerialNumber, String machineVariant, int idGroup);

    int countByGroup(String user, String machineSerialNumber, int idGroup);

    int countByGroup(String user, String machineSerialNumber, String machineVariant, int idGroup);

    /**
     * findGroup takes user, serial number and variant but no group id, unlike findByGroup.
     */
    List<ArchiveSubGroupBean> findGroup(String user, String machineSerialNumber, String machineVariant);
}
