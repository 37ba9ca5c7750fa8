package com.dranolix.mobile.app.params;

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
}
