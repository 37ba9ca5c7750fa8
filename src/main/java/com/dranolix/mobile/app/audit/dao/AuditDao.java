/*
 * Room data-access contract for the AuditBean table. Its inserts replace a row on an id conflict
 * and return row ids, and its lookups select by user, optionally narrowed by machine variant and
 * serial number.
 */
package com.dranolix.mobile.app.audit.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dranolix.mobile.app.audit.bean.AuditBean;

import java.util.List;

@Dao
public interface AuditDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long save(AuditBean auditBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] save(AuditBean... auditBean);

    @Query("SELECT * FROM AuditBean")
    List<AuditBean> findAll();

    /**
     * In SQL an equality test never matches NULL, so a null argument returns an empty list rather
     * than the rows with missing values.
     */
    @Query("SELECT * FROM AuditBean WHERE user = :user")
    List<AuditBean> find(String user);

    @Query("SELECT * FROM AuditBean WHERE user = :user AND machineVariant = :machineVariant")
    List<AuditBean> find(String user, String machineVariant);

    @Query("SELECT * FROM AuditBean WHERE user = :user AND machineVariant = :machineVariant AND machineSerialNumber = :machineSerialNumber")
    List<AuditBean> find(String user, String machineVariant, String machineSerialNumber);

}
