/*
 * JSON keys for scratch-code data; ORDER is read by the parser in this package.
 */
package com.dranolix.mobile.common.connector.kct.scratchcode;

public class ScratchCodeFields {

    protected static final String ORDER = "order";

    public static final String
    SCRATCH_CODE = "scratch_code",
    TOOL_SERIAL = "tool_serial",
    TOOL_MODEL_CODE = "tool_model_code";
}
