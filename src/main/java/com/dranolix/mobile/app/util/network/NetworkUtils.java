/*
 * Network helpers that share no state. checkAvailableConnection tests the active network of the
 * main activity, transformIpToString turns an int address into dotted text, and ping runs the
 * system ping binary once against a host and reports whether it answered.
 */
package com.dranolix.mobile.app.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.dranolix.mobile.app.MainContext;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;

import org.apache.commons.lang3.ArrayUtils;

public class NetworkUtils {
	
	/**
 	 * Check network connectivity
 	 */
 	public static boolean checkAvailableConnection() {
		ConnectivityManager connectivityManager = (ConnectivityManager) MainContext.getInstance().getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnectedOrConnecting());
	}
 	
	/**
	 * The int's bytes are reversed, so its lowest byte becomes the first octet: 0x0100A8C0 gives
	 * bytes 01 00 A8 C0, reversed to C0 A8 00 01, which prints as 192.168.0.1.
	 */
	public static String transformIpToString(int ip) {
		byte[] bytes = BigInteger.valueOf(ip).toByteArray();
		ArrayUtils.reverse(bytes);
        String hostAddress = "0.0.0.0";
		try {
			InetAddress address = InetAddress.getByAddress(bytes);
			hostAddress = address.getHostAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hostAddress;
	}
 	
 	public static boolean ping(final String ipAddress) {
 		boolean exitValue = false;
		Process ipProcess = null;
		try {
			String ping = "/system/bin/ping -c 1 " + ipAddress;
			ipProcess = Runtime.getRuntime().exec(ping);
			final BufferedReader reader = new BufferedReader(new InputStreamReader(ipProcess.getInputStream()));
			String inputLine = reader.readLine();
			// Output is read until a line containing "avg" or the end of the stream; the result
			// comes from the exit status, not from this text.
			while ((inputLine != null)) {
				if ((inputLine.length() > 0)
						&& inputLine.contains("avg")) {
					break;
				}
				inputLine = reader.readLine();
			}
			ipProcess.waitFor();
			exitValue = (ipProcess.exitValue() == 0);
			if(exitValue) {
				Log.d("NetworkUtils", "ip:[" + ipAddress + "] e' raggiungibile");
			}
			else {
				Log.d("NetworkUtils", "ip:[" + ipAddress + "] NON e' raggiungibile");
			}	
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Streams are closed and the process destroyed whether or not the ping succeeded; an
			// exception earlier leaves the result false.
			if (ipProcess != null) {
				try {
					ipProcess.getInputStream().close();
					ipProcess.getOutputStream().close();
					ipProcess.getErrorStream().close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ipProcess.destroy();
			}
		}
 		
 		return exitValue;
	}
 	
}
