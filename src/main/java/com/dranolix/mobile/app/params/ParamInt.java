package com.dranolix.mobile.app.params;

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
}
