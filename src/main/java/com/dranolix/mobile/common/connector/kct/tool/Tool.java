/*
 * Holds one tool record as a mutable bean. The model string goes to ToolBase through the
 * constructor and comes back from getCode, while every other attribute is a plain field with a
 * getter and a setter. A few derived checks read these fields: console, embedded console,
 * activation pin, associated tool, wholesaler and accessories, with the console check and the
 * generic image name delegated to ToolCode. Some fields have two accessor pairs with different
 * spellings that read and write the same field, so a value set through one is visible through the
 * other. toString prints the raw fields and then those derived values.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;

import java.util.List;

/**
 * A Tool reports category "tool" to ToolBase and uses its model as its code.
 */
public class Tool extends ToolBase{

    private String serial;
    private String uid;
    private String megamosEnableAt;
    private boolean enabled;
    private Long id;
    /**
     * Timestamp values such as createdAt, updatedAt, testedAt, sold_at and last_fw_updated_at are
     * kept as strings exactly as given; nothing in this class parses or compares them.
     */
    private String createdAt;
    private String updatedAt;
    private Long userId;
    private String serialOld;
    private String testStatus;
    private String testedAt;
    private String antennaSerial;
    private String ext_serial;
    private boolean updatable;
    private boolean legacy;
    private Long tool_model_id;
    private String sold_at;
    private String description;
    private String fw_version;
    private String db_version;
    private String fw_cnc_version;
    /**
     * The wholesaler code and email are separate from the wholesaler object below:
     * hasWholesalerCode checks only this string and hasWholesaler only the object, so either can
     * be set without the other.
     */
    private String wholesaler_code;
    private String wholesaler_email;
    private String state;
    private String province;
    private String city;
    private String address;
    private String zipcode;
    private boolean eula_enabled=false;
    private boolean eula=false;
    private String label;

    // Tool associated (Es. Console)
    private Long toolId;

    /**
     * Boxed so they stay null until a position is set.
     */
    private Double latitude;
    private Double longitude;

    //Accessory
    private List<Accessory> accessories;

    private String last_fw_updated_at;

    /**
     * Boxed like the inspection counters below, so null means the value was never set, as distinct
     * from 0.
     */
    private Integer alive_timeout;
    private String link_mobile_number;

    /**
     * Besides null and empty, the literal text "null" counts as no pin in hasActivationPin, and
     * that check decides isEmbeddedConsole.
     */
    private String activation_pin;

    private Integer next_use_inspection;
    private Integer next_age_inspection;

    private Wholesaler wholesaler;
    /**
     * The model is the only value set here; every other field starts as null, or false for the
     * booleans.
     */
    public Tool(String model) {
        super(model);
    }

    /**
     * Category name reported to ToolBase for this kind of record.
     */
    @Override
    protected String getCategory() {
        return "tool";
    }

    /**
     * The code is the model passed to the constructor, so ToolCode checks such as isConsole work
     * on the model text.
     */
    @Override
    public String getCode() {
        return super.getModel();
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMegamosEnableAt() {
        return megamosEnableAt;
    }

    public void setMegamosEnableAt(String megamosEnableAt) {
        this.megamosEnableAt = megamosEnableAt;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * This tool's own record id, as opposed to toolId, which holds the id of a linked tool.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getSerialOld() {
        return serialOld;
    }

    public void setSerialOld(String serialOld) {
        this.serialOld = serialOld;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }

    public String getTestedAt() {
        return testedAt;
    }

    public void setTestedAt(String testedAt) {
        this.testedAt = testedAt;
    }

    public String getAntennaSerial() {
        return antennaSerial;
    }

    public void setAntennaSerial(String antennaSerial) {
        this.antennaSerial = antennaSerial;
    }

    public String getExtSerial() {
        return ext_serial;
    }

    public void setExtSerial(String ext_serial) {
        this.ext_serial = ext_serial;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public void setLegacy(boolean legacy) {
        this.legacy = legacy;
    }

    public Long getToolModel_id() {
        return tool_model_id;
    }

    public void setToolModel_id(Long tool_model_id) {
        this.tool_model_id = tool_model_id;
    }

    public String getSoldAt() {
        return sold_at;
    }

    public void setSoldAt(String sold_at) {
        this.sold_at = sold_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getFw_cnc_version() { return fw_cnc_version; }

    public void setFw_cnc_version(String fw_cnc_version) { this.fw_cnc_version = fw_cnc_version; }

    public String getWholesaler_code() {
        return wholesaler_code;
    }

    public void setWholesaler_code(String wholesaler_code) {
        this.wholesaler_code = wholesaler_code;
    }

    public String getWholesaler_email() {
        return wholesaler_email;
    }

    public void setWholesaler_email(String wholesaler_email) {
        this.wholesaler_email = wholesaler_email;
    }

    /**
     * Id of another tool this one is linked to, not this tool's own id;
     * ToolCode.isAssociatedToolCompatible compares it with the other tool's getId in both
     * directions.
     */
    public Long getToolId() {
        return toolId;
    }

    public void setToolId(Long toolId) {
        this.toolId = toolId;
    }

    /**
     * Second accessor pair for ext_serial; it reads and writes the same field as getExtSerial and
     * setExtSerial.
     */
    public String getExt_serial() {
        return ext_serial;
    }

    public void setExt_serial(String ext_serial) {
        this.ext_serial = ext_serial;
    }

    /**
     * Second accessor pair for tool_model_id, sharing the field with getToolModel_id and
     * setToolModel_id.
     */
    public Long getTool_model_id() {
        return tool_model_id;
    }

    public void setTool_model_id(Long tool_model_id) {
        this.tool_model_id = tool_model_id;
    }

    /**
     * Second accessor pair for sold_at, sharing the field with getSoldAt and setSoldAt.
     */
    public String getSold_at() {
        return sold_at;
    }

    public void setSold_at(String sold_at) {
        this.sold_at = sold_at;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public boolean isEula_enabled() {
        return eula_enabled;
    }

    public void setEula_enabled(boolean eula_enabled) {
        this.eula_enabled = eula_enabled;
    }

    public boolean isEula() {
        return eula;
    }

    public void setEula(boolean eula) {
        this.eula = eula;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null; hasAccesories covers both
     * null and empty.
     */
    public List<Accessory> getAccessories() {
        return accessories;
    }

    public void setAccessories(List<Accessory> accessories) {
        this.accessories = accessories;
    }

    /**
     * Decided by ToolCode.isConsole on getCode, that is on the model string.
     */
    public boolean isConsole() {
        return ToolCode.isConsole(this);
    }

    /**
     * True only for a tool whose model is not a console and that has a usable pin. For example, a
     * non-console model with pin "1234" gives true, the same model with pin "null" gives false,
     * and a console model gives false whatever the pin.
     */
    public boolean isEmbeddedConsole() {
        return (!ToolCode.isConsole(this) && hasActivationPin());
    }

    /**
     * Only whether toolId is null matters; a toolId of 0 still counts as an associated tool.
     */
    public boolean hasAssociatedTool() {
        return (getToolId() != null);
    }

    public String getLast_fw_updated_at() {
        return last_fw_updated_at;
    }

    public void setLast_fw_updated_at(String last_fw_updated_at) {
        this.last_fw_updated_at = last_fw_updated_at;
    }

    public Integer getAlive_timeout() {
        return alive_timeout;
    }

    public void setAlive_timeout(Integer alive_timeout) {
        this.alive_timeout = alive_timeout;
    }

    public String getLink_mobile_number() {
        return link_mobile_number;
    }

    public void setLink_mobile_number(String link_mobile_number) {
        this.link_mobile_number = link_mobile_number;
    }

    /**
     * The "null" comparison is exact and case-sensitive. Worked cases: null, "" and "null" give
     * false; "NULL" and " " give true, since only emptiness is tested and blanks are not trimmed.
     */
    public boolean hasActivationPin() {
        return ((this.activation_pin != null) && (!this.activation_pin.isEmpty()) && (!this.activation_pin.equals("null")));
    }

    /**
     * Raw pin as stored, possibly the text "null"; use hasActivationPin to test for a usable pin.
     */
    public String getActivation_pin() {
        return activation_pin;
    }

    public void setActivation_pin(String activation_pin) {
        this.activation_pin = activation_pin;
    }

    public Integer getNext_use_inspection() {
        return next_use_inspection;
    }

    public void setNext_use_inspection(Integer next_use_inspection) {
        this.next_use_inspection = next_use_inspection;
    }

    public Integer getNext_age_inspection() {
        return next_age_inspection;
    }

    public void setNext_age_inspection(Integer next_age_inspection) {
        this.next_age_inspection = next_age_inspection;
    }

    public Wholesaler getWholesaler() {
        return wholesaler;
    }

    public void setWholesaler(Wholesaler wholesaler) {
        this.wholesaler = wholesaler;
    }

    /**
     * A code made only of spaces counts as present, because only isEmpty is tested.
     */
    public boolean hasWholesalerCode() {
        return ((getWholesaler_code() != null) && (!getWholesaler_code().isEmpty()));
    }

    /**
     * Checks only the wholesaler object and ignores wholesaler_code.
     */
    public boolean hasWholesaler() {
        return (getWholesaler() != null);
    }

    /**
     * False for a null list or an empty one; null entries inside a list still count toward size.
     */
    public boolean hasAccesories() {
        return ((getAccessories() != null) &&
                (getAccessories().size() > 0));
    }

    /**
     * ToolCode takes getImageFileName and removes every "_console" occurrence, so "x_console.png"
     * becomes "x.png"; the result is null when the image file name is null.
     */
    public String getGenericImageFileName() { return ToolCode.getGenericImageFileName(this); }

    @Override
    public String toString() {
        // Raw fields come first, then values computed through getters and ToolCode, so building
        // the string runs the same checks as isConsole and getGenericImageFileName.
        final StringBuffer sb = new StringBuffer("Tool{");
        sb.append("serial='").append(serial).append('\'');
        sb.append(", uid='").append(uid).append('\'');
        sb.append(", megamosEnableAt='").append(megamosEnableAt).append('\'');
        sb.append(", enabled=").append(enabled);
        sb.append(", id=").append(id);
        sb.append(", createdAt='").append(createdAt).append('\'');
        sb.append(", updatedAt='").append(updatedAt).append('\'');
        sb.append(", userId=").append(userId);
        sb.append(", serialOld='").append(serialOld).append('\'');
        sb.append(", testStatus='").append(testStatus).append('\'');
        sb.append(", testedAt='").append(testedAt).append('\'');
        sb.append(", antennaSerial='").append(antennaSerial).append('\'');
        sb.append(", ext_serial='").append(ext_serial).append('\'');
        sb.append(", updatable=").append(updatable);
        sb.append(", legacy=").append(legacy);
        sb.append(", tool_model_id=").append(tool_model_id);
        sb.append(", sold_at='").append(sold_at).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", fw_version='").append(fw_version).append('\'');
        sb.append(", db_version='").append(db_version).append('\'');
        sb.append(", fw_cnc_version='").append(fw_cnc_version).append('\'');
        sb.append(", wholesaler_code='").append(wholesaler_code).append('\'');
        sb.append(", wholesaler_email='").append(wholesaler_email).append('\'');
        // The wholesaler, and further down the accessory list, are printed with their own
        // toString; StringBuffer.append writes "null" when they are unset.
        sb.append(", wholesaler=").append(wholesaler);
        sb.append(", state='").append(state).append('\'');
        sb.append(", province='").append(province).append('\'');
        sb.append(", city='").append(city).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append(", zipcode='").append(zipcode).append('\'');
        sb.append(", eula_enabled=").append(eula_enabled);
        sb.append(", eula=").append(eula);
        sb.append(", label='").append(label).append('\'');
        sb.append(", accessories=").append(accessories);
        sb.append(", toolId=").append(toolId);
        sb.append(", latitude=").append(latitude);
        sb.append(", longitude=").append(longitude);
        sb.append(", last_fw_updated_at='").append(last_fw_updated_at).append('\'');
        sb.append(", alive_timeout=").append(alive_timeout);
        sb.append(", link_mobile_number='").append(link_mobile_number).append('\'');
        sb.append(", activation_pin='").append(activation_pin).append('\'');
        sb.append(", next_use_inspection=").append(next_use_inspection);
        sb.append(", next_age_inspection=").append(next_age_inspection);
        // From here on the values are derived, and some repeat fields already printed above under
        // another name, such as extSerial after ext_serial.
        sb.append(", code='").append(getCode()).append('\'');
        sb.append(", extSerial='").append(getExtSerial()).append('\'');
        sb.append(", toolModel_id=").append(getToolModel_id());
        sb.append(", soldAt='").append(getSoldAt()).append('\'');
        sb.append(", fwVersion='").append(getFwVersion()).append('\'');
        sb.append(", dbVersion='").append(getDbVersion()).append('\'');
        // Both console and embeddedConsole call ToolCode.isConsole on the model.
        sb.append(", console=").append(isConsole());
        sb.append(", embeddedConsole=").append(isEmbeddedConsole());
        sb.append(", hasAssociatedTool=").append(hasAssociatedTool());
        sb.append(", hasActivationPin=").append(hasActivationPin());
        sb.append(", hasWholesalerCode=").append(hasWholesalerCode());
        sb.append(", hasWholesaler=").append(hasWholesaler());
        sb.append(", hasAccesories=").append(hasAccesories());
        sb.append(", genericImageFileName='").append(getGenericImageFileName()).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
