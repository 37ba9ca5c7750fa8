package com.dranolix.mobile.app.database.keyhistory.dao;

import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;

import java.util.List;

/**
 * Persistence for KeyHistoryBean. The find overloads narrow by user, then machine variant, then
 * machine serial number, and optionally by history type id.
 */
public interface KeyHistoryDao {
    void delete(KeyHistoryBean bean);

    void delete(KeyHistoryBean... beans);

    void delete();

    Long save(KeyHistoryBean bean);

    Long[] save(KeyHistoryBean... beans);

    List<KeyHistoryBean> find(String user);

    List<KeyHistoryBean> find(String user, String machineVariant);

    List<KeyHistoryBean> find(String user, String machineVariant, String machineSerialNumber);

    List<KeyHistoryBean> find(String user, int historyTypeId);

    List<KeyHistoryBean> find(String user, String machineVariant, int historyTypeId);

    List<KeyHistoryBean> find(String user, String machineVariant, String machineSerialNumber, int historyTypeId);

    KeyHistoryBean findByRowId(Long rowId);

    KeyHistoryBean findById(int id);

    List<KeyHistoryBean> findByIds(int[] ids);

    List<KeyHistoryBean> findAll();
}
