/*
 * JSON key names read by ToolModelParser when building ToolModel objects; protected, so only this
 * package and subclasses see them.
 */
package com.dranolix.mobile.common.connector.kct.toolmodel;

public class ToolModelFields {

    protected static final String ID = "id";

    protected static final String CODE = "code";

    protected static final String NAME = "name";

    protected static final String SERIAL = "serial";

    protected static final String FW_VERSION = "fw_version";

    protected static final String DB_VERSION = "db_version";

    protected static final String KOL_CODE = "kol_code";

    protected static final String UID = "uid";

    protected static final String UPDATABLE = "updatable";

    protected static final String ACTIVABLE_BY_PIN = "activable_by_pin";

    /**
     * Presence of this key decides whether the parser replaces the default empty accessory list.
     */
    protected static final String ACCESSORIES = "accessories";

}
