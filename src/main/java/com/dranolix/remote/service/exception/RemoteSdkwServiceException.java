/*
 * Prebuilt, shared exception instances, each pairing an English message with a property key, plus
 * fluent setters that return the instance so a throw site can chain them. Every setter here
 * changes the instance it is called on, so calling one on a static constant changes that shared
 * constant.
 */
package com.dranolix.remote.service.exception;

public class RemoteSdkwServiceException extends RemoteServiceException {

    private static final long serialVersionUID = 1L;

    public static final RemoteSdkwServiceException featureNotSupported = new RemoteSdkwServiceException("Feature not supported", "exception.app.featureNotSupported");
    public static final RemoteSdkwServiceException genericError = new RemoteSdkwServiceException("Generic error","exception.app.genericError");
    public static final RemoteSdkwServiceException featureNotImplemented = new RemoteSdkwServiceException("Feature still not implemented", "exception.app.fetureStillNotImplemented");
    public static final RemoteSdkwServiceException requestVersionError = new RemoteSdkwServiceException("Data request error", "exception.remote.versionRequestError");
    public static final RemoteSdkwServiceException requestDataError = new RemoteSdkwServiceException("Data request error", "exception.remote.dataRequestError");
    public static final RemoteSdkwServiceException requestCadDataError = new RemoteSdkwServiceException("Cad request error", "exception.remote.cadRequestError");
    public static final RemoteSdkwServiceException requestCamDataError = new RemoteSdkwServiceException("Cam request error", "exception.remote.camRequestError");
    public static final RemoteSdkwServiceException serviceNotAvailable = new RemoteSdkwServiceException("Service not available", "application.app.remote.service.error.serviceNotAvailable");

    protected RemoteSdkwServiceException(String msg, String property) {
        super(msg, property);
    }

    @Override
    public RemoteSdkwServiceException setParent(RemoteServiceException parent) {
        super.setParent(parent);
        return this;
    }


    /**
     * Sets the details on this same instance through the parent's setExceptionMessageDetails,
     * which returns this, so the result is this object typed as RemoteServiceException.
     */
    public RemoteServiceException setExceptionDetails(String exceptionDetails) {
        return super.setExceptionMessageDetails(exceptionDetails);
    }

    /**
     * Overload picked at compile time when the argument is statically a
     * RemoteSdkwServiceException; it has the same effect as the override above.
     */
    public RemoteSdkwServiceException setParent(RemoteSdkwServiceException parent) {
        super.setParent(parent);
        return this;
    }
}
