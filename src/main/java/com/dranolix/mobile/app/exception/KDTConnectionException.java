/*
 * Two shared connectivity errors, one asking to check the wifi connection and one the internet
 * connection. Both are tagged MISSING_CONNECTION, so getSdkwReturn distinguishes them from generic
 * errors. No setter overrides exist, so chained calls return KdtException.
 */
package com.dranolix.mobile.app.exception;

import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

public class KDTConnectionException extends KdtException
{
	public static final KDTConnectionException checkMachineConnection = new KDTConnectionException(new SdkwReturn( SdkwReturnType.MISSING_CONNECTION ), "Services not available, please check wifi connection and try again", "application.app.remote.service.error.sdkw.serviceNotAvailable" );
	public static final KDTConnectionException checkInternetConnection = new KDTConnectionException(new SdkwReturn( SdkwReturnType.MISSING_CONNECTION ), "Services not available, please check internet connection and try again", "application.app.remote.service.error.serviceNotAvailable" );

	protected KDTConnectionException( SdkwReturn sdkwReturn, String msg, String field )
	{
		super( sdkwReturn,msg,field );
	}
}
