package com.dranolix.mobile.app.params;

/**
 * A parameter holding a double value.
 */
public class ParamDouble extends Param {

    private double value;

    public ParamDouble() {
    }

    public ParamDouble( IParamKey key, double value ) {
        super( key );
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public void setValue( double value ) {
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
