/*
 * Value types a parameter can hold; ParamSdkwAdapter builds one typed Param per type.
 */
package com.dranolix.mobile.app.params;

public enum ParamType {
    BOOLEAN,
    INTEGER,
    DOUBLE,
    STRING
}
