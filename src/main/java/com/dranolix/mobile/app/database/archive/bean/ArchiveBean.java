/*
 * Holds one archive record as a mutable bean. It carries the owning user, the machine serial
 * number and variant, a display name, and group and subgroup ids. It also holds fields such as
 * code, bittings, keyBlankId and numberOfCopy, plus a format version and an encryption type. Every
 * field has a plain getter and setter with no validation, so any value, including null, is stored
 * as given. toString renders every field for logging. The ArchiveDao contracts save, count and
 * look up beans of this type.
 */
package com.dranolix.mobile.app.database.archive.bean;

public class ArchiveBean {
    /**
     * Primitive int, so a new bean reads 0 until setId is called; every other numeric field is a
     * boxed Integer that reads null instead.
     */
    private int id;
    /**
     * user, machineSerialNumber and machineVariant are the three strings that the ArchiveDao
     * lookups narrow by, in that order of parameters.
     */
    private String user;
    private String machineSerialNumber;
    private String machineVariant;

    private String name;

    /**
     * Both are stored as plain strings; the bean neither parses nor checks their format.
     */
    private String createData;
    private String modifyData;

    private Integer aliasTypeId;
    private Integer cardInstanceId;
    private Integer cardInstanceAlias;
    private Integer seriesId;
    private Integer seriesAlias;

    private String code;
    private Integer keyBlankId;
    private String notes;
    private String bittings;
    private Integer kindSearch;

    private Integer numberOfCopy;
    private String materialKey;
    private Integer cylinderManufacturer;

    private Integer vehicleManufacturer;
    private Integer vehicle;

    /**
     * Boxed, so a bean can leave them null, while the ArchiveDao group queries take idGroup and
     * idSubGroup as primitive int parameters.
     */
    private Integer idGroup;
    private Integer idSubGroup;

    /**
     * Boxed Boolean, so it reads null until set; using getUseLoader directly as an if condition
     * would unbox null and throw NullPointerException.
     */
    private Boolean useLoader;
    private Integer manufacturingFlags;

    /**
     * Defaults to ArchiveVersion.VERSION_STD, so each new bean carries the standard format tag
     * unless setVersion replaces it, and setVersion accepts null too.
     */
    private String version = ArchiveVersion.VERSION_STD;

    /**
     * Boxed, so it can be null; CommonDatabaseBeanBuilder.decryptData takes an int and decrypts
     * only when it is above 0, so passing a null value there unboxes it and throws
     * NullPointerException.
     */
    private Integer encryptionType;

    /**
     * Sets nothing beyond the field initializers, so id is 0, version is VERSION_STD and every
     * other field is null.
     */
    public ArchiveBean() {
    }

    public int getId() {
        return id;
    }

    /**
     * Like every setter below, stores the value as given, with no range or null check.
     */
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

    public Integer getAliasTypeId() {
        return aliasTypeId;
    }

    public void setAliasTypeId(Integer aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    public Integer getCardInstanceId() {
        return cardInstanceId;
    }

    public void setCardInstanceId(Integer cardInstanceId) {
        this.cardInstanceId = cardInstanceId;
    }

    public Integer getCardInstanceAlias() {
        return cardInstanceAlias;
    }

    public void setCardInstanceAlias(Integer cardInstanceAlias) {
        this.cardInstanceAlias = cardInstanceAlias;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public Integer getSeriesAlias() {
        return seriesAlias;
    }

    public void setSeriesAlias(Integer seriesAlias) {
        this.seriesAlias = seriesAlias;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getKeyBlankId() {
        return keyBlankId;
    }

    public void setKeyBlankId(Integer keyBlankId) {
        this.keyBlankId = keyBlankId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBittings() {
        return bittings;
    }

    public void setBittings(String bittings) {
        this.bittings = bittings;
    }

    public Integer getKindSearch() {
        return kindSearch;
    }

    public void setKindSearch(Integer kindSearch) {
        this.kindSearch = kindSearch;
    }

    public Integer getNumberOfCopy() {
        return numberOfCopy;
    }

    public void setNumberOfCopy(Integer numberOfCopy) {
        this.numberOfCopy = numberOfCopy;
    }

    public String getMaterialKey() {
        return materialKey;
    }

    public void setMaterialKey(String materialKey) {
        this.materialKey = materialKey;
    }

    public Integer getCylinderManufacturer() {
        return cylinderManufacturer;
    }

    public void setCylinderManufacturer(Integer cylinderManufacturer) {
        this.cylinderManufacturer = cylinderManufacturer;
    }

    public Integer getVehicleManufacturer() {
        return vehicleManufacturer;
    }

    public void setVehicleManufacturer(Integer vehicleManufacturer) {
        this.vehicleManufacturer = vehicleManufacturer;
    }

    public Integer getVehicle() {
        return vehicle;
    }

    public void setVehicle(Integer vehicle) {
        this.vehicle = vehicle;
    }

    public Boolean getUseLoader() {
        return useLoader;
    }

    public void setUseLoader(Boolean useLoader) {
        this.useLoader = useLoader;
    }

    public Integer getManufacturingFlags() {
        return manufacturingFlags;
    }

    public void setManufacturingFlags(Integer manufacturingFlags) {
        this.manufacturingFlags = manufacturingFlags;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(Integer idGroup) {
        this.idGroup = idGroup;
    }

    public Integer getIdSubGroup() {
        return idSubGroup;
    }

    public void setIdSubGroup(Integer idSubGroup) {
        this.idSubGroup = idSubGroup;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(Integer encryptionType) {
        this.encryptionType = encryptionType;
    }

    /**
     * Lists every field, with id, idGroup and idSubGroup first rather than in declaration order;
     * null fields print as null, and string fields are wrapped in single quotes, so a null name
     * shows as name='null'.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ArchiveBean{");
        sb.append("id=").append(id);
        sb.append(", idGroup=").append(idGroup);
        sb.append(", idSubGroup=").append(idSubGroup);
        sb.append(", user='").append(user).append('\'');
        sb.append(", machineSerialNumber='").append(machineSerialNumber).append('\'');
        sb.append(", machineVariant='").append(machineVariant).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", createData='").append(createData).append('\'');
        sb.append(", modifyData='").append(modifyData).append('\'');
        sb.append(", aliasTypeId=").append(aliasTypeId);
        sb.append(", cardInstanceId=").append(cardInstanceId);
        sb.append(", cardInstanceAlias=").append(cardInstanceAlias);
        sb.append(", seriesId=").append(seriesId);
        sb.append(", seriesAlias=").append(seriesAlias);
        sb.append(", code='").append(code).append('\'');
        sb.append(", keyBlankId=").append(keyBlankId);
        sb.append(", notes='").append(notes).append('\'');
        sb.append(", bittings='").append(bittings).append('\'');
        sb.append(", kindSearch=").append(kindSearch);
        sb.append(", numberOfCopy=").append(numberOfCopy);
        sb.append(", materialKey='").append(materialKey).append('\'');
        sb.append(", cylinderManufacturer=").append(cylinderManufacturer);
        sb.append(", vehicleManufacturer=").append(vehicleManufacturer);
        sb.append(", vehicle=").append(vehicle);
        sb.append(", useLoader=").append(useLoader);
        sb.append(", manufacturingFlags=").append(manufacturingFlags);
        sb.append(", version='").append(version).append('\'');
        // encryptionType is quoted like the string fields even though it is an Integer, so a value
        // of 2 prints as encryptionType='2'.
        sb.append(", encryptionType='").append(encryptionType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
