/*
 * Defines shared exception instances for remote machine failures, each pairing a developer message
 * with a translation bundle key that the constructors hand to KdtException. The overridden setters
 * call the parent setter and return this typed as MachineRemoteException, so a caller can chain
 * setExceptionDetails and setParent on a constant without a cast. The object returned is that same
 * shared constant, not a copy.
 */
package com.dranolix.mobile.app.exception;

import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

/**
 * 
 * This class contains application generated exception about remote CNC
 * machines.
 * 
 *
 */
public class MachineRemoteException extends KdtException {

	private static final long serialVersionUID = 1L;

	public static final MachineRemoteException cncReadBluetoothNameError = new MachineRemoteException(
			"CNC Read Bluetooth name",
			"exception.app.machine.cncReadBluetoothNameError");

	public static final MachineRemoteException cncReadBluetoothAddressError = new MachineRemoteException(
			"CNC Read Bluetooth address",
			"exception.app.machine.cncReadBluetoothAddressError");

	public static final MachineRemoteException cncWriteBluetoothNameError = new MachineRemoteException(
			"CNC Write Bluetooth name",
			"exception.app.machine.cncWriteBluetoothNameError");

	public static final MachineRemoteException machineNotConnectedError = new MachineRemoteException(
			"Machine not connected",
			"exception.app.machine.machineNotConnected");
	
	/**
	 * Unlike the other constants, this one also carries an SdkwReturn built from the
	 * feature-not-supported return type, so it goes through the three-argument constructor.
	 */
	public static final MachineRemoteException featureNotSupported = new MachineRemoteException(
			new SdkwReturn(SdkwReturnType.ERROR_FEATURE_NOT_SUYYPORTED),
			"Feature not supported", "exception.app.fetureNotSupported");

	protected MachineRemoteException(String developerMessage,
			String translationBundleId) {
		super(developerMessage, translationBundleId);
	}
	
	protected MachineRemoteException(SdkwReturn sdkwReturn, String developerMessage,
			String translationBundleId) {
		super(sdkwReturn, developerMessage, translationBundleId);
	}

	@Override
	public MachineRemoteException setExceptionDetails(String details) {
		super.setExceptionDetails(details);
		return this;
	}

	@Override
	public MachineRemoteException setParent(KdtException parentException) {
		super.setParent(parentException);
		return this;
	}

}
