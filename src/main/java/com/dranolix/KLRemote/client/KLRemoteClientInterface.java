/*
 * Declares a remote machine client's operations: connect by host, port and machine id, disconnect,
 * ping, version and connection state.
 */
package com.dranolix.KLRemote.client;

import com.dranolix.sdkw.SdkwClient;
import com.dranolix.sdkw.SdkwReturnType;

public interface KLRemoteClientInterface extends SdkwClient {
	
    public SdkwReturnType connect(String host,int port,String machineId );
    public SdkwReturnType disconnect();
    public String getVersion();
    public SdkwReturnType ping();
    public boolean isConnected();
}
