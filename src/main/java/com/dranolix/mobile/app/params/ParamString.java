package com.dranolix.mobile.app.params;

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
}
