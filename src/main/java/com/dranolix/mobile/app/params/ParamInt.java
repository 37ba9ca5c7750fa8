package com.dranolix.mobile.app.params;

/**
 * A parameter holding an int value.
 */
public class ParamInt extends Param {

    private int value;

    public ParamInt() {
    }

    public ParamInt( IParamKey key, int value ) {
        super( key );
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue( int value ) {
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
}
