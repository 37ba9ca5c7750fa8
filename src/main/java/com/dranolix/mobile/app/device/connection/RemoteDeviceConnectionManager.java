/*
 * Declares the connection steps, each reporting its outcome as a KDTReturn: checks before
 * connecting, preparing the device, preparing the machine context, connecting, and checks
 * afterward.
 */
package com.dranolix.mobile.app.device.connection;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;

public interface RemoteDeviceConnectionManager
{
	public KDTReturn checkBeforeConnect() throws UserServiceException, KctException;
	public KDTReturn prepareBeforeConnect();
	public KDTReturn prepareContextBeforeConnect();
	public KDTReturn connect();
	public KDTReturn checkAfterConnect()  throws KctException;
}
