/*
 * Exception for web service calls that can carry the HTTP status, response body and response
 * headers of a failed call. The static constants act as templates: setExceptionDetails copies a
 * template's message and property key into a fresh instance and fills the response data there,
 * leaving the template unchanged. The setParent methods, by contrast, change and return the
 * instance they are called on. Callers read the response data back through the getters, which give
 * 0 or null on the templates.
 */
package com.dranolix.remote.service.exception;

import java.util.List;
import java.util.Map;

public class RemoteWsServiceException extends RemoteServiceException {

    private static final long serialVersionUID = 1L;

    public static final RemoteWsServiceException featureNotSupported = new RemoteWsServiceException("Feature not supported", "exception.app.fetureNotSupported");
    public static final RemoteWsServiceException genericError = new RemoteWsServiceException("Generic error","exception.app.genericError");
    public static final RemoteWsServiceException featureNotImplemented = new RemoteWsServiceException("Feature still not implemented", "exception.app.fetureStillNotImplemented");
    public static final RemoteWsServiceException requestVersionError = new RemoteWsServiceException("Data request error", "exception.remote.versionRequestError");
    public static final RemoteWsServiceException requestDataError = new RemoteWsServiceException("Data request error", "exception.remote.dataRequestError");
    public static final RemoteWsServiceException requestCadDataError = new RemoteWsServiceException("Cad request error", "exception.remote.cadRequestError");
    public static final RemoteWsServiceException requestCamDataError = new RemoteWsServiceException("Cam request error", "exception.remote.camRequestError");
    public static final RemoteWsServiceException serviceNotAvailable = new RemoteWsServiceException("Service not available", "application.app.remote.service.error.serviceNotAvailable");

    public static final RemoteWsServiceException requestServiceUnauthorizedError = new RemoteWsServiceException("Unauthorized Error", "application.app.remote.service.error.serviceNotAvailable");
    public static final RemoteWsServiceException requestServiceForbiddenError = new RemoteWsServiceException("Forbidden Error", "application.app.remote.service.error.serviceForbidden");
    public static final RemoteWsServiceException requestServiceNotFoundError = new RemoteWsServiceException("Not Found Error", "application.app.remote.service.error.serviceNotFound");

    //server in maintenance error
    public static final RemoteWsServiceException serverInMaintenance = new RemoteWsServiceException("Server in maintenance", "app.exception.server.maintenance");

    /**
     * Stays 0 on the static instances above; only setExceptionDetails makes one that carries a code.
     */
    private int httpCode;
    /**
     * Null on the static instances; it is set only through setExceptionDetails, together with the
     * headers below.
     */
    private String responseBody;
    private Map<String, List<String>> responseHeaders;


    protected RemoteWsServiceException(String msg, String property) {
        super(msg, property);
    }

    /**
     * Returns a new exception with this one's message and property key that carries the response
     * data, so the shared static instances above keep none of one call's data for another.
     */
    public RemoteWsServiceException setExceptionDetails(int httpCode, String responseBody, Map<String, List<String>> responseHeaders, String exceptionDetails) {
        // Only message and property key are copied; nothing here copies this instance's parent or
        // SdkwReturn, so chain setParent on the returned copy if one is needed.
        RemoteWsServiceException e = new RemoteWsServiceException(getMessage(), getProperty());
        e.httpCode = httpCode;
        e.responseBody = responseBody;
        e.responseHeaders = responseHeaders;
        // Called on the copy so the detail text, like the response data, stays off the shared
        // template.
        e.setExceptionMessageDetails(exceptionDetails);
        return e;
    }

    /**
     * Unlike setExceptionDetails, this sets the parent on this instance itself and returns it, so
     * on a static constant the change is shared.
     */
    @Override
    public RemoteWsServiceException setParent(RemoteServiceException parent) {
        super.setParent(parent);
        return this;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * Overload chosen at compile time for a RemoteWsServiceException argument; it has the same
     * effect as the override above.
     */
    public RemoteWsServiceException setParent(RemoteWsServiceException parent) {
        super.setParent(parent);
        return this;
    }
}
