package com.dranolix.mobile.app.params;

/**
 * A parameter holding a boolean value.
 */
public class ParamBoolean extends Param {

    private boolean value;

    public ParamBoolean() {
    }

    public ParamBoolean( IParamKey key, boolean value ) {
        super( key );
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue( boolean value ) {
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
}
