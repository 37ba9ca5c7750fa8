/*
 * JSON keys for model and type, used by OtherToolParser.
 */
package com.dranolix.mobile.common.connector.kct.tool;

public class OtherToolFields {

    protected static final String
        MODEL = "model",
        TYPE = "type";
}
