/*
 * Two shared errors for unsupported keys, both tagged ERROR_KEY_NOT_SUPPORTED: one whose message
 * sends the user to the console, and one plain. Only the three-argument constructor exists, so
 * every instance carries an explicit SdkwReturn.
 */
package com.dranolix.mobile.app.exception;

import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

public class KeyNotAppSupportedException extends KdtException
{
	public static final KeyNotAppSupportedException keyNotSupportedWithApp = new KeyNotAppSupportedException(new SdkwReturn( SdkwReturnType.ERROR_KEY_NOT_SUPPORTED ),"Key not supportend on App. Please use console to cut this key.", "exception.app.keyNotSupportedWithApp");
	public static final KeyNotAppSupportedException keyNotSupported = new KeyNotAppSupportedException(new SdkwReturn( SdkwReturnType.ERROR_KEY_NOT_SUPPORTED ),"Key not supported.", "exception.app.keyNotSupported");

	protected KeyNotAppSupportedException( SdkwReturn sdkwReturn, String msg, String field )
	{
		super(sdkwReturn,msg,field);
	}

}
