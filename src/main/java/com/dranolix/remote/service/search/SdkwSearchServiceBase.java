/*
 * Base for search services that reach a device through an Sdkw remote client and reconnect on
 * demand. isAvailable connects when needed. checkReturnType takes a call's SdkwReturnType and, for
 * connection errors, retries the connection with fixed waits before returning the last result.
 */
package com.dranolix.remote.service.search;

import android.util.Log;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.sdkw.SdkwReturnType;

/**
 * SdkwSearchService base implementation built on the Sdkw remote client.
 * 
 * 
 */
public abstract class SdkwSearchServiceBase extends SearchServiceBase implements SdkwSearchService {
	

	private static final String TAG = "SdkwSearchService"; 
	
	/** Maximum number of reconnection attempts */
	private static final int MAX_ATTEMPTS_CONNECTION = 5;
	private long delay = 10000; // milliseconds to wait before retry again to connect

	private KLRemoteClientExtendedInterface client;

	public SdkwSearchServiceBase(KLRemoteClientExtendedInterface client, Logable logger) {
		super(logger);
		this.client = client;
	}

	public KLRemoteClientExtendedInterface getClient() {
		return client;
	}

	/**
	 * Connection exceptions are printed and swallowed; the result is the client's connection state
	 * after the attempt.
	 */
	@Override
	public boolean isAvailable() {
		if (!getClient().isConnected()) {
			Log.d(TAG, "Service not connected. Connecting...");
			try {
				getClient().connect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return getClient().isConnected();
	}

	/**
	 * Attempts count from 0 while attempt <= 5, so there are up to six connects, each paired with
	 * a 10 s wait, for about 60 s at worst. MISSING_CONNECTION disconnects first and waits before
	 * each connect(). GENERIC_ERROR calls connect(true) and waits after each try, including a
	 * successful one. A connect that throws keeps the previous value, and any other return type
	 * comes back unchanged.
	 */
	protected SdkwReturnType checkReturnType(SdkwReturnType returnType) {
		int attempt = 0;
		if (returnType == SdkwReturnType.MISSING_CONNECTION) {
			Log.d(TAG,"MISSING CONNECTION RETRY TO CONNECT");
			try {
				getClient().disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}			
			while (returnType != SdkwReturnType.OK	&& attempt <= MAX_ATTEMPTS_CONNECTION
					&& !Thread.currentThread().isInterrupted()) {
				delay();
				Log.d(TAG,"Retry to connect attempt " + attempt + " of " + MAX_ATTEMPTS_CONNECTION);
				attempt++;
				try {
					returnType = getClient().connect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (returnType == SdkwReturnType.GENERIC_ERROR) {
			Log.d(TAG,"GENERIC ERROR CONNECTION RETRY TO CONNECT");
			while (returnType != SdkwReturnType.OK	&& attempt <= MAX_ATTEMPTS_CONNECTION
					&& !Thread.currentThread().isInterrupted()) {
				Log.d(TAG,"Retry to connect attempt " + attempt + " of " + MAX_ATTEMPTS_CONNECTION);
				try {
					returnType = getClient().connect(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
				delay();
				attempt++;
			}
		}
		return returnType;
	}
	
	/**
	 * Restores the interrupt flag so that the retry loops see it and stop after the current pass.
	 */
	private void delay() {
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public void destroy() {
		getClient().disconnect();
	}
	
	@Override
	public boolean resetCache() {
		// Nothing to do.
		return true;
	}
}
