package com.dranolix.mobile.app.sdkw.client;

import com.dranolix.KLRemote.client.KLRemoteClientInterface;
import com.dranolix.sdkw.SdkwReturnType;

/**
 * Extended interface of the SDKW client.
 */
public interface KLRemoteClientExtendedInterface extends KLRemoteClientInterface {

	/**
	 * Returns an SdkwReturnType status rather than throwing, as do both connect variants below.
	 */
	SdkwReturnType loadCurrentKey(int cardInstanceId);
	
	// Operations
	SdkwReturnType connect();
	SdkwReturnType connect(boolean reConnect);
	
	/**
	 * Return true if the remote host is reachable.
	 */
	boolean isReachable();
	
	
	// DEBUG
	void setDebugEnable(boolean enable);
	boolean isDebugEnable();
}
