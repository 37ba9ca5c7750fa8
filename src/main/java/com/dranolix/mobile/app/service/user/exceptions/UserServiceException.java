/*
 * Carries user-service failures in the app's KdtException hierarchy, either as shared preset
 * instances built from a message and a property key, or wrapped around a KctException whose
 * connector response is turned into a UserResponse. The setters are overridden only to narrow the
 * return type, so a call like saveUserError.setParent(e) can be chained and thrown in one
 * expression.
 */
package com.dranolix.mobile.app.service.user.exceptions;

import com.dranolix.mobile.app.exception.KdtException;
import com.dranolix.mobile.app.service.user.UserResponse;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;

public class UserServiceException extends KdtException {
    private static final long serialVersionUID = 1L;

	/**
	 * Shared preset instance; setParent returns this same object, so every throw of it uses one
	 * instance.
	 */
	public static final UserServiceException loadUserError = new  UserServiceException(
			"Load user error", "exception.app.services.loadUserError");

	public static final UserServiceException saveUserError = new  UserServiceException(
			"Save user error", "exception.app.services.saveUserError");
	
	
	private KctException kctException;
	private UserResponse userResponse;

	public UserServiceException(String msg, String property) {
		super(msg, property);
	}
	
    /**
     * Takes message and property from the connector exception and keeps it, so getKctException and
     * getKctResponse can reach it later; the message-and-property constructor leaves both fields
     * null.
     */
    public UserServiceException(KctException e) {
        super(e.getMessage(), e.getProperty());
        kctException = e;
        userResponse = new UserResponse(e.getKctResponse());
    }
    
    public KctException getKctException() {
    	return kctException;
    }
    
    public UserResponse getUserResponse() {
        return userResponse;
    }
    
    /**
     * Instances built from a message and property have no wrapped exception, so this returns null
     * for them instead of throwing.
     */
    public KctResponse getKctResponse() {
        return kctException == null ? null : kctException.getKctResponse();
    }
    
    @Override
	public UserServiceException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}
    
    @Override	
    public UserServiceException setParent(KdtException parent) {
        super.setParent(parent);
    	return this;
    }
}
