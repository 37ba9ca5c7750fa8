/*
 * A machine-device error type under KdtException with one shared deviceNotSupported instance. The
 * constructors differ only in status: the two-argument one gets GENERIC_ERROR from KdtException,
 * while the other keeps the caller's SdkwReturn. The overrides keep chained setters typed as this
 * class.
 */
package com.dranolix.mobile.app.exception;

import com.dranolix.sdkw.SdkwReturn;

public class InvalidMachineDeviceException extends KdtException
{
	private static final long serialVersionUID = 1L;

	public static final InvalidMachineDeviceException deviceNotSupported = new InvalidMachineDeviceException("Device not supported", "exception.app.machine.device.deviceNotSupported");

	protected InvalidMachineDeviceException( String msg, String field )
	{
		super(msg,field);
	}

	protected InvalidMachineDeviceException( SdkwReturn sdkwReturn, String msg, String field )
	{
		super(sdkwReturn, msg, field );
	}

	@Override
	public InvalidMachineDeviceException setExceptionDetails( String exceptionDetails )
	{
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public InvalidMachineDeviceException setParent( KdtException parent )
	{
		super.setParent(parent);
		return this;
	}

}
