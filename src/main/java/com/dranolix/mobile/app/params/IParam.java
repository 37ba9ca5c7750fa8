/*
 * Contract for a parameter: its key, its value as text, and its value type.
 */
package com.dranolix.mobile.app.params;

public interface IParam {
    IParamKey getKey();

    void setKey( IParamKey key );

    String getStringValue();

    ParamType getParamType();
}
