/*
 * Carries one key history row as a plain mutable bean with a no-argument constructor, one getter
 * and setter per field, and a toString listing them all. Only id and historyTypeId are primitive
 * ints. Every other numeric field is a boxed Integer, so it starts as null rather than 0 until
 * set.
 */
package com.dranolix.mobile.app.database.keyhistory.bean;

/**
 * One entry of the key history: a key cut or decoded by a user on a machine, with the search data
 * that found it. data holds the date in the database string format; code, bittings and details may
 * be stored encrypted, as encryptionType records. The id is 0 until the row is stored.
 */
public class KeyHistoryBean {
    private int id;
    private String user;
    private String machineSerialNumber;
    private String machineVariant;
    /**
     * Kept as text, so any ordering or comparison of these dates is a string comparison that
     * relies on that format.
     */
    private String data;
    /**
     * Holds a KeyHistoryType id (1 for a cut, 2 for a decode); the default 0 matches neither type.
     */
    private int historyTypeId;
    private String version;
    /**
     * Boxed, so reading it into an int while it is still null throws NullPointerException on
     * unboxing; the same holds for every Integer field below.
     */
    private Integer encryptionType;
    private Integer aliasTypeId;
    private Integer cardInstanceId;
    private Integer cardInstanceAlias;
    private Integer seriesId;
    private Integer seriesAlias;
    private String code;
    private Integer keyBlankId;
    private String bittings;
    private Integer kindOfSearchId;
    private String details;

    public KeyHistoryBean() {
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns 0 when setHistoryTypeId was never called, unlike the Integer getters, which return
     * null.
     */
    public int getHistoryTypeId() {
        return historyTypeId;
    }

    public void setHistoryTypeId(int historyTypeId) {
        this.historyTypeId = historyTypeId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getEncryptionType() {
        return encryptionType;
    }

    /**
     * Accepts null, which clears a recorded encryption type.
     */
    public void setEncryptionType(Integer encryptionType) {
        this.encryptionType = encryptionType;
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

    /**
     * Null until set; comparing it with == against another Integer compares references, so use
     * equals for values.
     */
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

    public String getBittings() {
        return bittings;
    }

    public void setBittings(String bittings) {
        this.bittings = bittings;
    }

    public Integer getKindOfSearchId() {
        return kindOfSearchId;
    }

    public void setKindOfSearchId(Integer kindOfSearchId) {
        this.kindOfSearchId = kindOfSearchId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Lists all eighteen fields in declaration order. code, bittings and details are printed
     * exactly as held, so encrypted values appear in their stored form. Null strings print as null
     * inside quotes, and null Integers as null.
     */
    @Override
    public String toString() {
        // StringBuffer synchronizes each append, which changes nothing here because the buffer
        // never leaves the method.
        final StringBuffer sb = new StringBuffer("KeyHistoryBean{");
        sb.append("id=").append(id);
        sb.append(", user='").append(user).append('\'');
        sb.append(", machineSerialNumber='").append(machineSerialNumber).append('\'');
        sb.append(", machineVariant='").append(machineVariant).append('\'');
        sb.append(", data='").append(data).append('\'');
        sb.append(", historyTypeId=").append(historyTypeId);
        sb.append(", version='").append(version).append('\'');
        sb.append(", encryptionType=").append(encryptionType);
        sb.append(", aliasTypeId=").append(aliasTypeId);
        sb.append(", cardInstanceId=").append(cardInstanceId);
        sb.append(", cardInstanceAlias=").append(cardInstanceAlias);
        sb.append(", seriesId=").append(seriesId);
        sb.append(", seriesAlias=").append(seriesAlias);
        sb.append(", code='").append(code).append('\'');
        sb.append(", keyBlankId=").append(keyBlankId);
        sb.append(", bittings='").append(bittings).append('\'');
        sb.append(", kindOfSearchId=").append(kindOfSearchId);
        sb.append(", details='").append(details).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
