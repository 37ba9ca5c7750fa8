/*
 * Implements the logging interface by forwarding each log and timing call unchanged to the Logable
 * given at construction, so any remote service can log through itself. Subclasses supply their log
 * tag through getTAG.
 */
package com.dranolix.remote.service;

import com.dranolix.mobile.app.log.Logable;

public abstract class RemoteServiceBase implements RemoteService, Logable {

	/**
	 * Not null-checked: a null logger makes every forwarding method throw NullPointerException
	 * when called.
	 */
	private Logable logger;

	protected RemoteServiceBase(Logable logger) {
		this.logger = logger;
	}

	@Override
	public void logDebug(String TAG, String text) {
		logger.logDebug(TAG, text);
	}

	@Override
	public void logWarning(String TAG, String text) {
		logger.logWarning(TAG, text);
	}

	@Override
	public void logError(String TAG, String text) {
		logger.logError(TAG, text);
	}

	@Override
	public void logError(String TAG, String text, Throwable e) {
		logger.logError(TAG, text, e);
	}

	@Override
	public void logInfo(String TAG, String text) {
		logger.logInfo(TAG, text);
	}

	@Override
	public Long logDebugTimeElapsed(String TAG, String message) {
		return logger.logDebugTimeElapsed(TAG, message);
	}

	@Override
	public Long logDebugTimeElapsed(String TAG, Long refTime, String message) {
		return logger.logDebugTimeElapsed(TAG, refTime, message);
	}

	protected abstract String getTAG();
}
