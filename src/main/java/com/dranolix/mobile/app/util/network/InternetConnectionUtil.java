/*
 * Answers connectivity questions for the UI. isConnected reads the active network from the system
 * connectivity service, getError turns that into a translated message, and isConnectingToInternet
 * adds a one-packet ping so that only a network that actually answers counts.
 */
package com.dranolix.mobile.app.util.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.util.TranslationUtil;

public class InternetConnectionUtil {

	/**
	 * True when an active network exists and is connected or still connecting; a null active
	 * network gives false.
	 */
	public static boolean isConnected(Activity activity) {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnectedOrConnecting());
	}

	public static String getError() {
		// connected is true when a network is up. The no-connection message is returned only
		// when none is present; otherwise the empty-search message is returned.
		boolean connected = isConnected(MainContext.getInstance().getCurrentMachineContext().getActivity());
		if (connected == false) {
			return TranslationUtil.getStringByMessageId("application.app.noInternetConnection");
		}
		return TranslationUtil.getStringByMessageId("application.app.search.resultEmpty");
	}

	public static boolean isConnectingToInternet() {
		boolean exitValue;
		// The ping runs only when a network is up, so with no network no process is started.
		if (isConnected(MainContext.getInstance().getActivity())) {
			try {
				Process process = Runtime.getRuntime().exec("ping -c 1 www.google.com");
				try {
					// Exit status 0 from ping means a reply came back; the process is destroyed in
					// finally even if waiting throws.
					exitValue = process.waitFor() == 0;
				} finally {
					process.destroy();
				}
				if (exitValue) {
					System.out.println("Internet access");
					return exitValue;
				}
			} catch (Exception e) {
			}
		}
		// Reached with no network, a failed ping, or any exception while starting or waiting on
		// the process.
		return false;
	}
}
