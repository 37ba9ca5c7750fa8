/*
 * Base for web services that obtain credentials from providers instead of fixed fields. It holds
 * token, header and machine-data providers and leaves refreshing them, and getInfo, to subclasses.
 * On an error response, checkRomoteServiceException logs the status and body and, for 401 only,
 * invalidates the provider's token.
 */
package com.dranolix.remote.service;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import android.util.Log;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.info.WsInfoBean;
import com.dranolix.remote.service.machinedata.MachineDataProvider;

public abstract class WsServiceDefaultBase extends RemoteServiceBase {

	protected TokenProvider tokenProvider;
	protected HeaderProvider headerProvider;
	protected MachineDataProvider machineDataProvider;

	public WsServiceDefaultBase(
			TokenProvider tokenProvider,
			HeaderProvider headerProvider,
			MachineDataProvider machineDataProvider,
			Logable logger) {
		super(logger);
		this.tokenProvider=tokenProvider;
		this.headerProvider=headerProvider;
		this.machineDataProvider=machineDataProvider;
	}

	public abstract void updateTokenAndHeader() throws RemoteServiceException;

	public abstract void updateMachineData();

	/**
	 * Codes other than 401, such as 403, are only logged; nothing is invalidated.
	 */
	protected void checkRomoteServiceException(RemoteWsServiceException exposureException){
		Log.e("WsServiceDefaultBase","checkRomoteServiceException: HTTPCODE=" + exposureException.getHttpCode() + " BODY=" + exposureException.getResponseBody());

		if (exposureException.getHttpCode() == HTTP_UNAUTHORIZED) {
			Log.e("WsServiceDefaultBase","checkRomoteServiceException: HTTP_UNAUTHORIZED");
			invalidateToken();
		}
	}

	public abstract WsInfoBean getInfo() throws RemoteWsServiceException;

	protected void invalidateToken(){
		Log.e("WsServiceDefaultBase","invalidateToken");
		// tokenProvider is not null-checked, so a null provider makes this throw
		// NullPointerException.
		tokenProvider.invalidateToken();
	}

}
