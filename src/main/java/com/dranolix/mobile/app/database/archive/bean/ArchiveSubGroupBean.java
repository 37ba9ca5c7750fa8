/*
 * Plain data holder for a subgroup of an archive group, with the same owner, machine, name,
 * description, create and modify values and version as a group, plus idGroup naming the group it
 * belongs to. It carries no Room annotations, so storing it and assigning its id happen outside
 * this class, and idGroup is only set by whoever creates the subgroup.
 */
package com.dranolix.mobile.app.database.archive.bean;

/**
 * One subgroup of an archive group; idGroup is the id of the group it belongs to. The id is 0
 * until the row is stored.
 */
public class ArchiveSubGroupBean {
    private int id;
    /**
     * Must hold the stored id of the parent group; it stays 0 until set, which matches no stored
     * group since a group's id is 0 only before it is stored.
     */
    private int idGroup;
    /**
     * Copied per subgroup rather than taken from the parent group, so user and machine fields can
     * differ from the group's unless callers keep them equal.
     */
    private String user;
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
     * Starts at VERSION_STD, so a subgroup built with the empty constructor keeps that version
     * unless setVersion changes it.
     */
    private String version = ArchiveVersion.VERSION_STD;

    public ArchiveSubGroupBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(int idGroup) {
        this.idGroup = idGroup;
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
     * Lists every field including idGroup; a string field that is null prints as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ArchiveSubGroupBean{");
        sb.append("id=").append(id);
        sb.append(", idGroup=").append(idGroup);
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
