package com.dranolix.KLRemote.server;

public enum KLRemoteServerControl {
	ping,													//ping the server
	pauseCurrentOperation,									//to pause the current operation (milling, loading, decoding, messaging...)
	resumeCurrentOperation,									//resume of the paused operation
	stopCurrentOperation,									//stop the current operation
	waitForMovementEnd,										//send a 'wait command' 
	goToHome
}
