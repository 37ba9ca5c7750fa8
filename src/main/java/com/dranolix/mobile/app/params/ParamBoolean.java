package com.dranolix.mobile.app.params;

import java.util.Objects;

/**
 * A parameter holding a boolean value, which may be null.
 */
public class ParamBoolean extends Param {

    private Boolean value;

    public ParamBoolean() {
    }

    public ParamBoolean( IParamKey key, Boolean value ) {
        super( key );
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue( Boolean value ) {
        this.value = value;
    }

    @Override
    public String getStringValue() {
        return String.valueOf( value );
    }

    @Override
    public ParamType getParamType() {
        return ParamType.BOOLEAN;
    }

    /**
     * Equal keys and equal values: the settings save and the machine load keep only params whose
     * value differs from the stored one.
     */
    @Override
    public boolean equals( Object another ) {
        return super.equals( another ) && Objects.equals( value, ( (ParamBoolean)another ).value );
    }

    @Override
    public int hashCode() {
        return Objects.hash( getKey(), value );
    }
}
