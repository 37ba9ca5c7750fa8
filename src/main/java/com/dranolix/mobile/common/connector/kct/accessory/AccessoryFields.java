/*
 * Key names that AccessoryParser looks up in accessory JSON; being protected, they are visible
 * only to this package and subclasses.
 */
package com.dranolix.mobile.common.connector.kct.accessory;

/**
 * Accessory fields which we use in the parsing.
 */
public class AccessoryFields {
    protected static final String ID = "id";

    protected static final String SERIAL = "serial";

    protected static final String MAC = "mac";

    protected static final String TOOL_ID = "tool_id";

    protected static final String ACCESSORIES = "accessories";

    protected static final String ACCESSORY_MODEL = "accessory_model";

    protected static final String ACCESSORY_MODEL_NAME = "name";

    /**
     * Same key as ID, but read from the nested accessory_model object rather than from the
     * accessory itself.
     */
    protected static final String ACCESSORY_MODEL_ID = "id";

    protected static final String ACCESSORY_CODE = "code";

}
