/*
 * Collects the JSON key names used in the tool payload as constants visible to the package and to
 * subclasses, so code that reads or builds the payload refers to one spelling per key.
 */
package com.dranolix.mobile.common.connector.kct.tool;

/**
 * Payload JSONField usate per il modello Tool
 *
 */
public class ToolFields {

    /**
     * Each value must match the payload key exactly, including case. The keys mix camelCase, as in
     * createdAt, with snake_case, as in sold_at, and each is kept as written.
     */
    protected static final String SERIAL = "serial";
    protected static final String UID = "uid";
    protected static final String MEGAMOS_ENABLE_AT = "megamosEnableAt";
    protected static final String ENABLED = "enabled";
    protected static final String ID = "id";
    protected static final String CREATED_AT = "createdAt";
    protected static final String UPDATED_AT = "updatedAt";
    protected static final String USERID = "userId";
    protected static final String SERIALOLD = "serialOld";
    protected static final String TEST_STATUS = "testStatus";
    protected static final String TESTED_AT = "testedAt";
    protected static final String ANTENNA_SERIAL = "antennaSerial";
    protected static final String EXT_SERIAL = "ext_serial";
    protected static final String UPDATABLE = "updatable";
    protected static final String LEGACY = "legacy";
    protected static final String TOOL_MODEL_ID = "tool_model_id";
    /**
     * Key for the value passed to the Tool constructor and held by ToolBase, not for a field
     * declared in Tool.
     */
    protected static final String MODEL = "model";
    protected static final String SOLD_AT = "sold_at";
    protected static final String DESCRIPTION = "description";
    protected static final String FW_VERSION = "fw_version";
    protected static final String DB_VERSION = "db_version";
    protected static final String FW_CNC_VERSION = "fw_cnc_version";
    protected static final String WHOLESALER_CODE = "wholesaler_code";
    protected static final String WHOLESALER_EMAIL = "wholesaler_email";
    protected static final String STATE = "state";
    protected static final String PROVINCE = "province";
    protected static final String CITY = "city";
    protected static final String ADDRESS = "address";
    protected static final String ZIPCODE = "zipcode";
    protected static final String EULA_ENABLED = "eula_enabled";
    protected static final String EULA = "eula";
    protected static final String LABEL = "label";

    /**
     * Key for the single value held by ToolFeaturesStatus.
     */
    protected static final String TOOL_FEATURES_STATUS_MD5 = "md5";
    /**
     * Maps to Tool.toolId, the linked tool's id, not to ID, which is the tool's own id.
     */
    protected static final String TOOL_ID = "tool_id";
    protected static final String LATITUDE = "latitude";
    protected static final String LONGITUDE = "longitude";
    /**
     * The constant name says UPDATE while the key text says updated; the string value is what goes
     * into the payload.
     */
    protected static final String LAST_FW_UPDATE_AT = "last_fw_updated_at";
    protected static final String ALIVE_TIME_OUT = "alive_timeout";
    protected static final String LINK_MOBILE_NUMBER = "link_mobile_number";
    protected static final String ACTIVATION_PIN = "activation_pin";
    protected static final String NEXT_USE_INSPECTION = "next_use_inspection";
    protected static final String NEXT_AGE_INSPECTION = "next_age_inspection";

}
