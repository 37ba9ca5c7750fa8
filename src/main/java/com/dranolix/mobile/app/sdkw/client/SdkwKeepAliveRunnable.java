/*
 * Runs a keepalive loop on its own thread against the remote SDKW server, pinging the server
 * address and sending a WHOIAM request through the client every 5000 ms. A failed ping or a non-OK
 * reply disconnects the client and ends the loop. A null reply or an exception only counts as a
 * miss, and five misses in a row end the loop without disconnecting. start() and stop() share the
 * volatile stop flag with the loop.
 */
package com.dranolix.mobile.app.sdkw.client;

import android.util.Log;

import com.dranolix.KLRemote.server.KLRemoteAvailableRequest;
import com.dranolix.mobile.app.util.network.NetworkUtils;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

/**
 * This class is responsible to do a keepalive on the remote SDKW server.
 * 
 */
public class SdkwKeepAliveRunnable implements Runnable {
	
	private static final int maxNotReachable = 5;
	
	private static final long delay = 5000;
	
	private KLRemoteClientAndroid client; 
	
	/**
	 * Volatile so a stop() from another thread is seen; it is read only at the top of each round,
	 * so stopping may wait out the current sleep.
	 */
	private volatile boolean stop = false;
	
	public SdkwKeepAliveRunnable(KLRemoteClientAndroid client) {
		super();
		this.client = client;
	}
	

	public void run() {
		int notReachableCount = 0;
		SdkwReturn sdkwRet = null;
		
		String remoteServerAddress = client.getRemoteServerAddress();
		
		while(!stop) {
			boolean reachable = NetworkUtils.ping(remoteServerAddress);
			
			sdkwRet = null;
			try {
				sdkwRet = client.processRequestData(KLRemoteAvailableRequest.WHOIAM.name(), null);
				if(sdkwRet==null || sdkwRet.getSdkwReturnType() == null) {
					System.out.println("Sdkw KEEP ALIVE return: NULL");
				} else if(sdkwRet.getSdkwReturnType() != SdkwReturnType.OK) {
					disconnectAndStop();
					break;
				}
			} catch (Exception e) {
				System.out.println("Sdkw KEEP ALIVE return: ERROR");
			}
			
			if(reachable && sdkwRet != null && sdkwRet.getSdkwReturnType()!=null && sdkwRet.getSdkwReturnType() == SdkwReturnType.OK) {
				//  keepalive OK
				notReachableCount = 0;
			} else {
				if(!reachable) {
					disconnectAndStop();
					break;
				}
				notReachableCount++;
			}
			
			if(notReachableCount >= maxNotReachable) {
				// stop the keepalive
				stop = true;
				break;
			} 

			// wait
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
			}
		}
		
	}

	private void disconnectAndStop() {
		Log.d("SdkwKeepAliveRunnable", "disconnect And Stop");
		stop();
		try {
			client.disconnect();
		} catch (Exception e) {
		}
	}

	public void stop() {
		stop = true;
	}
	
	public void start() {
		stop = false;
		new Thread(this, "SDKW KeepAlive Thread").start();
	}

	
}
