package com.dranolix.mobile.app.params;

import java.util.Objects;

/**
 * A parameter holding a double value, which may be null.
 */
public class ParamDouble extends Param {

    private Double value;

    public ParamDouble() {
    }

    public ParamDouble( IParamKey key, Double value ) {
        super( key );
        this.value = value;
    }

    public Double getValue() {
        return value;
    }

    public void setValue( Double value ) {
        this.value = value;
    }

    @Override
    public String getStringValue() {
        return String.valueOf( value );
    }

    @Override
    public ParamType getParamType() {
        return ParamType.DOUBLE;
    }

    /**
     * Equal keys and equal values: the settings save and the machine load keep only params whose
     * value differs from the stored one.
     */
    @Override
    public boolean equals( Object another ) {
        return super.equals( another ) && Objects.equals( value, ( (ParamDouble)another ).value );
    }

    @Override
    public int hashCode() {
        return Objects.hash( getKey(), value );
    }
}
