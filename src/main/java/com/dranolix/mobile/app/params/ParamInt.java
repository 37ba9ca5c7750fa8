package com.dranolix.mobile.app.params;

import java.util.Objects;

/**
 * A parameter holding an int value, which may be null.
 */
public class ParamInt extends Param {

    private Integer value;

    public ParamInt() {
    }

    public ParamInt( IParamKey key, Integer value ) {
        super( key );
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue( Integer value ) {
        this.value = value;
    }

    @Override
    public String getStringValue() {
        return String.valueOf( value );
    }

    @Override
    public ParamType getParamType() {
        return ParamType.INTEGER;
    }

    /**
     * Equal keys and equal values: the settings save and the machine load keep only params whose
     * value differs from the stored one.
     */
    @Override
    public boolean equals( Object another ) {
        return super.equals( another ) && Objects.equals( value, ( (ParamInt)another ).value );
    }

    @Override
    public int hashCode() {
        return Objects.hash( getKey(), value );
    }
}
