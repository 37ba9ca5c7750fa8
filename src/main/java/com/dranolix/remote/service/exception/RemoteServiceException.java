/*
 * Base exception for remote service calls, adding shared constants, fluent setters that return
 * this typed as RemoteServiceException, and an SdkwReturn that carries the error's property key to
 * callers. The setters change the instance they are called on, including the static constants.
 * findParent narrows the parent lookup of KeylineRemoteException to this type.
 */
package com.dranolix.remote.service.exception;

import com.dranolix.remote.exception.KeylineRemoteException;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

public class RemoteServiceException extends KeylineRemoteException {

    private static final long serialVersionUID = 1L;

    public static final RemoteServiceException featureNotSupported = new RemoteServiceException("Feature not supported", "exception.app.fetureNotSupported");
    public static final RemoteServiceException genericError = new RemoteServiceException("Generic error","exception.app.genericError");
    public static final RemoteServiceException featureNotImplemented = new RemoteServiceException("Feature still not implemented", "exception.app.fetureStillNotImplemented");

    //server in maintenance error
    public static final RemoteServiceException serverInMaintenance = new RemoteServiceException("Server in maintenance", "app.exception.server.maintenance");

    /**
     * Null until setSdkwReturn is called or getSdkwReturn first runs.
     */
    private SdkwReturn sdkwReturn;

    protected RemoteServiceException(String msg, String property) {
        super(msg, property);
    }
    @Override
    public RemoteServiceException setExceptionMessageDetails(String exceptionDetails) {
        super.setExceptionMessageDetails(exceptionDetails);
        return this;
    }

    @Override
    public RemoteServiceException setParent(KeylineRemoteException parent) {
        super.setParent(parent);
        return this;
    }

    public void setSdkwReturn(SdkwReturn sdkwReturn) {
        this.sdkwReturn = sdkwReturn;
    }

    /**
     * Creates a GENERIC_ERROR return on first use and keeps it, then overwrites its data with the
     * property key on every call, so data already set on a supplied SdkwReturn is replaced.
     */
    public SdkwReturn getSdkwReturn() {
        if(sdkwReturn == null){
            sdkwReturn = new SdkwReturn(SdkwReturnType.GENERIC_ERROR);
        }
        sdkwReturn.setData(getProperty());
        return sdkwReturn;
    }

    public RemoteServiceException setParent(RemoteServiceException parent) {
        super.setParent(parent);
        return this;
    }

    /**
     * Returns null both when no parent is found and when the one found is not a
     * RemoteServiceException.
     */
    public final RemoteServiceException findParent(RemoteServiceException e){
        KeylineRemoteException parent = super.findParent(e);
        if(parent==null)
            return null;
        if(parent instanceof RemoteServiceException)
            return (RemoteServiceException)parent;
        else
            return null;
    }
}
