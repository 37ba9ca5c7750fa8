/*
 * Forwards each logging call to an injected Logable; when that logger is null, every call does
 * nothing.
 */
package com.dranolix.remote.service.search;

import com.dranolix.mobile.app.log.Logable;

/**
 * Generic search service base implementation.
 * 
 * 
 */
public abstract class SearchServiceBase implements SearchService, Logable {

	/**
	 * May be null; every method checks it before forwarding.
	 */
	private Logable logger;

	public SearchServiceBase(Logable logger) {
		this.logger = logger;
	}

	@Override
	public void logDebug(String TAG, String message) {
		if (logger != null) {
			logger.logDebug(TAG, message);
		}
	}

	/**
	 * The Object overloads log the object's toString, or NULL OBJECT for null; for example,
	 * logDebug(TAG, "count", null) logs "count NULL OBJECT".
	 */
	public void logDebug(String TAG, Object obj) {
		if (obj != null) {
			logDebug(TAG, obj.toString());
		} else {
			logDebug(TAG, "NULL OBJECT");
		}
	}

	public void logDebug(String TAG, String message, Object obj) {
		if (obj != null) {
			logDebug(TAG, message + " " + obj.toString());
		} else {
			logDebug(TAG, message + " NULL OBJECT");
		}
	}
	
	@Override
	public void logWarning(String TAG, String message) {
		if (logger != null) {
			logger.logWarning(TAG, message);
		}		
	}
	
	@Override
	public void logError(String TAG, String message) {
		if (logger != null) {
			logger.logError(TAG, message);
		}
	}

	@Override
	public void logError(String TAG, String message, Throwable throwable) {
		if (logger != null) {
			logger.logError(TAG, message, throwable);
		}
	}

	@Override
	public void logInfo(String TAG, String message) {
		if (logger != null) {
			logger.logInfo(TAG, message);
		}
	}

	/**
	 * Returns whatever the logger returns, or null when there is no logger, so callers must handle
	 * a null elapsed time.
	 */
	@Override
	public Long logDebugTimeElapsed(String TAG, String message) {
		if (logger != null) {
			return logger.logDebugTimeElapsed(TAG, message);
		} 
		return null;
	}

	@Override
	public Long logDebugTimeElapsed(String TAG, Long t0, String message) {
		if (logger != null) {
			return logger.logDebugTimeElapsed(TAG, t0, message);
		} else {
			return null;
		}
	}
}
