/*
 * Plain data holder for an archive group: who owns it (user), which machine it belongs to (serial
 * number and variant), its name and description, its create and modify values, and a version that
 * defaults to the standard archive version. It carries no Room annotations, so storing it and
 * assigning its id happen outside this class.
 */
package com.dranolix.mobile.app.database.archive.bean;

/**
 * One archive group of a user on a machine: it holds subgroups and archive entries, which
 * refer to it through their idGroup. The id is 0 until the row is stored.
 */
public class ArchiveGroupBean {
    /**
     * Subgroups and entries store this value as their idGroup, so it must be set from the stored
     * row before they are linked.
     */
    private int id;
    private String user;
    /**
     * Together with machineVariant and user, this ties the group to one user on one machine.
     */
    private String machineSerialNumber;
    private String machineVariant;
    private String name;
    private String description;
    /**
     * Kept as text; this class neither parses nor checks the format of createData or modifyData.
     */
    private String createData;
    private String modifyData;
    /**
     * Starts at VERSION_STD, so a group built with the empty constructor keeps that version unless
     * setVersion changes it.
     */
    private String version = ArchiveVersion.VERSION_STD;

    public ArchiveGroupBean() {
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateData() {
        return createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public String getModifyData() {
        return modifyData;
    }

    public void setModifyData(String modifyData) {
        this.modifyData = modifyData;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists every field; a field that is null prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ArchiveGroupBean{");
        sb.append("id=").append(id);
        sb.append(", user='").append(user).append('\'');
        sb.append(", machineSerialNumber='").append(machineSerialNumber).append('\'');
        sb.append(", machineVariant='").append(machineVariant).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", createData='").append(createData).append('\'');
        sb.append(", modifyData='").append(modifyData).append('\'');
        sb.append(", version='").append(version).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
