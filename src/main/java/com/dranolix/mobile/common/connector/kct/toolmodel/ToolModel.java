/*
 * Holds one tool model as parsed from JSON: identity, naming, serial policy, firmware and database
 * versions, a KOL code and the accessories it accepts. Derived properties such as console status,
 * tool type and generic name are delegated to ToolModelCode, which reads the code, name, updatable
 * flag and versions back from this object. The constructor sets both flags false and an empty
 * accessory list, so a model parsed without accessories still reports zero of them.
 */
package com.dranolix.mobile.common.connector.kct.toolmodel;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.common.ObjectCommon;
import com.dranolix.mobile.common.connector.kct.tool.ToolTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ToolModel extends ObjectCommon {

    private Integer id;

    private String code;

    private String name;

    private String serial;

    private String fw_version;

    private String db_version;

    /**
     * Reached by two accessor pairs, getKolCode/setKolCode and getKol_code/setKol_code; both read
     * and write this same field.
     */
    private String kol_code;

    private boolean updatable;

    private boolean activable_by_pin;

    private List<Accessory> availableAccessories;

    public ToolModel(String code) {
        this.updatable = false;
        this.activable_by_pin = false;
        this.code = code;
        this.availableAccessories = new ArrayList<>();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Case-insensitive comparison. A serial never set is neither strict nor free; toString calls
     * both.
     */
    public boolean isSerialStrict() {
        return serial != null && serial.toLowerCase().equals("strict");
    }

    public boolean isSerialFree() {
        return serial != null && serial.toLowerCase().equals("free");
    }

    public void setKolCode(String kolCode) {
        this.kol_code = kolCode;
    }

    public String getKolCode() {
        return this.kol_code;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    /**
     * The name with " Console" and " console" removed; null when the name is null.
     */
    public String getGenericName() {
        return ToolModelCode.getGenericName(this);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public List<Accessory> getAvailableAccessories() {
        return availableAccessories;
    }

    public void setAvailableAccessories(List<Accessory> availableAccessories) {
        this.availableAccessories = availableAccessories;
    }

    /**
     * Returns the number of accessories rather than a flag, 0 when the list is null.
     */
    public int hasAvailableAccessories() {
        if (getAvailableAccessories() == null) {
            return 0;
        }
        return getAvailableAccessories().size();
    }

    /**
     * Requires a non-null code; true when it ends with "_console" in any letter case, e.g.
     * "X_Console".
     */
    public boolean isConsole() {
        return ToolModelCode.isConsole(this);
    }

    /**
     * Console status wins; otherwise a model that is updatable or carries any version is
     * STAND_ALONE, and the rest are TOOL.
     */
    public ToolTypeEnum getToolType() {
        return ToolModelCode.getToolType(this);
    }

    public String getFwVersion() {
        return fw_version;
    }

    public void setFwVersion(String fw_version) {
        this.fw_version = fw_version;
    }

    public String getDbVersion() {
        return db_version;
    }

    public void setDbVersion(String db_version) {
        this.db_version = db_version;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    public String getKol_code() {
        return kol_code;
    }

    public void setKol_code(String kol_code) {
        this.kol_code = kol_code;
    }

    public boolean isActivable_by_pin() {
        return activable_by_pin;
    }

    public void setActivable_by_pin(boolean activable_by_pin) {
        this.activable_by_pin = activable_by_pin;
    }

    /**
     * True when at least one of the two versions is non-empty; an empty string counts as missing.
     */
    public boolean hasVersion() {
        boolean retval = getFwVersion() != null && !getFwVersion().isEmpty();
        retval |= getDbVersion() != null && !getDbVersion().isEmpty();
        return retval;
    }

    @Override
    public String toString() {
        // Building this string runs the derived checks, so code must be non-null.
        final StringBuffer sb = new StringBuffer("ToolModel{");
        sb.append("id=").append(id);
        sb.append(", code='").append(code).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", serial='").append(serial).append('\'');
        sb.append(", fw_version='").append(fw_version).append('\'');
        sb.append(", db_version='").append(db_version).append('\'');
        sb.append(", kol_code='").append(kol_code).append('\'');
        sb.append(", updatable=").append(updatable);
        sb.append(", availableAccessories=").append(availableAccessories);
        sb.append(", serialStrict=").append(isSerialStrict());
        sb.append(", serialFree=").append(isSerialFree());
        sb.append(", kolCode='").append(getKolCode()).append('\'');
        sb.append(", category='").append(getCategory()).append('\'');
        sb.append(", hasAvailableAccessories=").append(hasAvailableAccessories());
        sb.append(", console=").append(isConsole());
        sb.append(", toolType=").append(getToolType());
        sb.append(", fwVersion='").append(getFwVersion()).append('\'');
        sb.append(", dbVersion='").append(getDbVersion()).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ToolModel toolModel = (ToolModel) o;
        return Objects.equals(id, toolModel.id) &&
                Objects.equals(code, toolModel.code) &&
                Objects.equals(name, toolModel.name);
    }

    @Override
    public String getCategory() {
        return "toolmodel";
    }

}
