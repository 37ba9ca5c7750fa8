package com.dranolix.mobile.app.params;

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
}
