package com.dranolix.mobile.app.params;

import java.util.Objects;

/**
 * A parameter holding a string value, which may be null.
 */
public class ParamString extends Param {

    private String value;

    public ParamString() {
    }

    public ParamString( IParamKey key, String value ) {
        super( key );
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue( String value ) {
        this.value = value;
    }

    @Override
    public String getStringValue() {
        return value;
    }

    @Override
    public ParamType getParamType() {
        return ParamType.STRING;
    }

    /**
     * Equal keys and equal values: the settings save and the machine load keep only params whose
     * value differs from the stored one.
     */
    @Override
    public boolean equals( Object another ) {
        return super.equals( another ) && Objects.equals( value, ( (ParamString)another ).value );
    }

    @Override
    public int hashCode() {
        return Objects.hash( getKey(), value );
    }
}
