/*
 * Room entity holding one audit record: who made it and on which machine, the event code,
 * free-form data and a format version. AuditDao_Impl binds these fields in column order for
 * inserts and fills them back through the setters when it reads rows.
 */
package com.dranolix.mobile.app.audit.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AuditBean {

    /**
     * While the id is 0, the insert binds NULL for this column so SQLite assigns a new id; a
     * nonzero id replaces the existing row that has that id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String user;
    private String machineSerialNumber;
    private String machineVariant;
    private String data;

    private String auditEvent;
    private String auditData;

    /**
     * Every new bean starts at the standard version; rows read back take whatever the column
     * holds, null included.
     */
    private String version = AuditVersion.VERSION_STD;
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getMachineSerialNumber() {
        return machineSerialNumber;
    }

    public void setMachineSerialNumber(String machineSerialNumber) {
        this.machineSerialNumber = machineSerialNumber;
    }

    public String getMachineVariant() {
        return machineVariant;
    }

    public void setMachineVariant(String machineVariant) {
        this.machineVariant = machineVariant;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAuditData() {
        return auditData;
    }

    public void setAuditData(String auditData) {
        this.auditData = auditData;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAuditEvent() {
        return auditEvent;
    }

    public void setAuditEvent(String auditEvent) {
        this.auditEvent = auditEvent;
    }

    /**
     * Null fields print as the word null inside quotes, for example user='null'.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("AuditBean{");
        sb.append("id=").append(id);
        sb.append(", user='").append(user).append('\'');
        sb.append(", machineSerialNumber='").append(machineSerialNumber).append('\'');
        sb.append(", machineVariant='").append(machineVariant).append('\'');
        sb.append(", data='").append(data).append('\'');
        sb.append(", auditEvent='").append(auditEvent).append('\'');
        sb.append(", auditData='").append(auditData).append('\'');
        sb.append(", version='").append(version).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
