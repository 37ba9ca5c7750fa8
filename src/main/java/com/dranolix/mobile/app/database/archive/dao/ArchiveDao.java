/*
 * Declares the data access contract for archive beans. It covers saving and deleting single beans
 * or varargs batches, and fetching by row id, by int id, by an id array or all beans. Further
 * lookups are scoped to a user and narrow by machine serial number, machine variant, group and
 * subgroup. Each user-scoped find has a count method taking the same parameters and returning an
 * int.
 */
package com.dranolix.mobile.app.database.archive.dao;

import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;

import java.util.List;

public interface ArchiveDao {
    void delete(ArchiveBean bean);

    void delete(ArchiveBean... beans);

    void delete();

    /**
     * Returns a Long for a single bean, and the varargs form returns a Long array for the batch.
     */
    Long save(ArchiveBean bean);

    Long[] save(ArchiveBean... beans);

    List<ArchiveBean> find(String user);

    List<ArchiveBean> find(String user, String machineSerialNumber);

    List<ArchiveBean> find(String user, String machineSerialNumber, String machineVariant);

    /**
     * Two lookup keys exist: findByRowId takes a Long, while findById and findByIds take the
     * bean's int id.
     */
    ArchiveBean findByRowId(Long rowId);

    ArchiveBean findById(int id);

    List<ArchiveBean> findByIds(int[] ids);

    List<ArchiveBean> findAll();

    int count(String user);

    int count(String user, String machineSerialNumber);

    int count(String user, String machineSerialNumber, String machineVariant);

    List<ArchiveBean> findByGroup(String user, String machineSerialNumber, int idGroup);

    List<ArchiveBean> findByGroup(String user, String machineSerialNumber, String machineVariant, int idGroup);

    int countByGroup(String user, String machineSerialNumber, int idGroup);

    int countByGroup(String user, String machineSerialNumber, String machineVariant, int idGroup);

    /**
     * Each group query comes in a form with user and serial number and a form that adds
     * machineVariant; findBySubGroup and countBySubGroup also take idSubGroup.
     */
    List<ArchiveBean> findByGroupWithSubGroup(String user, String machineSerialNumber, int idGroup);

    List<ArchiveBean> findByGroupWithSubGroup(String user, String machineSerialNumber, String machineVariant, int idGroup);

    int countByGroupWithSubGroup(String user, String machineSerialNumber, int idGroup);

    int countByGroupWithSubGroup(String user, String machineSerialNumber, String machineVariant, int idGroup);

    List<ArchiveBean> findByGroupWithoutSubGroup(String user, String machineSerialNumber, int idGroup);

    List<ArchiveBean> findByGroupWithoutSubGroup(String user, String machineSerialNumber, String machineVariant, int idGroup);

    int countByGroupWithoutSubGroup(String user, String machineSerialNumber, int idGroup);

    int countByGroupWithoutSubGroup(String user, String machineSerialNumber, String machineVariant, int idGroup);

    List<ArchiveBean> findBySubGroup(String user, String machineSerialNumber, int idGroup, int idSubGroup);

    List<ArchiveBean> findBySubGroup(String user, String machineSerialNumber, String machineVariant, int idGroup, int idSubGroup);

    int countBySubGroup(String user, String machineSerialNumber, int idGroup, int idSubGroup);

    int countBySubGroup(String user, String machineSerialNumber, String machineVariant, int idGroup, int idSubGroup);

    List<ArchiveBean> findWithSubGroup(String user, String machineSerialNumber);

    List<ArchiveBean> findWithGroup(String user, String machineSerialNumber);

    int countWithSubGroup(String user, String machineSerialNumber);

    /**
     * countWithbGroup is the count that pairs with findWithGroup, taking the same user and serial
     * number.
     */
    int countWithbGroup(String user, String machineSerialNumber);
}
