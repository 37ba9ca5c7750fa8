package com.dranolix.mobile.app.params;

/**
 * Base for typed parameters. Subclasses hold the value, and this class holds the key.
 */
public abstract class Param implements IParam {

    private IParamKey key;

    public Param( IParamKey key ) {
        this.key = key;
    }

    public Param() {
    }

    public IParamKey getKey() {
        return key;
    }

    public void setKey( IParamKey key ) {
        this.key = key;
    }

    /**
     * Two params are equal when they have the same ParamType and equal keys. Values are compared
     * by the typed subclasses.
     */
    @Override
    public boolean equals( Object another ) {
        if ( this == another ) return true;
        if ( !( another instanceof Param ) ) return false;
        Param param = (Param)another;
        if ( getParamType() != param.getParamType() ) return false;
        return getKey() != null ? getKey().equals( param.getKey() ) : param.getKey() == null;
    }
}
