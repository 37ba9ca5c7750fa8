/*
 * Abstract base for RemoteContext that adds only a no-argument constructor; concrete subclasses
 * supply both interface methods.
 */
package com.dranolix.remote;

/**
 * Base class implementation
 *
 */
public abstract class RemoteContextBase implements RemoteContext {

    public RemoteContextBase(){
    }


}
