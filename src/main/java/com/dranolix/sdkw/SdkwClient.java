/*
 * Declares the controls a caller uses to run a key-cutting machine: stop, pause or resume the
 * current operation; load, cut or decode the current key; return home; and read or write bittings
 * and request parameters. Event and user-request handlers are registered through setters. Most
 * calls report their outcome as an SdkwReturnType.
 */
package com.dranolix.sdkw;

import com.dranolix.ws.cad.svc.KeyDataReturn;

public interface SdkwClient {
	
	/*
	 * application controls
	 */
	
	public SdkwReturnType stopCurrentOperation();
	
	public SdkwReturnType pauseCurrentOperation();
	
	public SdkwReturnType resumeCurrentOperation();
	
	/**
	 * The material code passed in is the only input; how it is matched to a key is left to the
	 * implementation.
	 */
	public SdkwReturnType loadCurrentKey(String codMat);
	
	public SdkwReturnType cutCurrentKey();
		
	public SdkwReturnType cutCurrentKey(String utensil);
	
	public SdkwReturnType decodeCurrentKey();
	
	public SdkwReturnType goToHome();
	
	public SdkwReturnType setBittings(String bittings);
	
	public String getBittings();
	
	public KeyDataReturn getKeyData(String utensile);
	
	/*
	 * others
	 */
	
	public SdkwReturnType setMachineEventHandler(SdkwMachineEventHandler machineEventHandler);
	
	public SdkwReturnType waitForMovementEnd();
	/*
	 * access to code in process operation 
	 */
	
	public String getRequest(String param);
	
	public SdkwReturnType setRequest(String param, String value);
	
	/*
	 * user request
	 */
	
	public SdkwReturnType setUserRequestHandler(SdkwUserRequestHandler userRequestHandle);
	
	public SdkwReturnType processRequest(String key, String value);
	
	/**
	 * Unlike processRequest, returns an SdkwReturn, so a String payload can come back together
	 * with the result type.
	 */
	public SdkwReturn processRequestData(String key, String value);
	
}
