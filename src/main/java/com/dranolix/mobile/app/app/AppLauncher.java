/*
 * Starts another app by its package name, or opens its store page when the app is not installed.
 * launch checks the package through isPackageInstalled and reuses the target's launcher intent,
 * adding an access token when one is given. When the package is missing it calls installApp, which
 * tries the web store page first and then the store's own URI scheme. A failed start surfaces as
 * an AppLauncherException.
 */
package com.dranolix.mobile.app.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dranolix.mobile.app.app.exception.AppLauncherException;
import com.dranolix.mobile.app.log.KLog;

/**
 * 
 * launch and install some app
 */
public class AppLauncher {
	
	private final static String TAG="AppLauncher";
	
	/**
	 * Extra key for the access token; launch sets it only when it is given a non-null token.
	 */
	private static final String ACCESS_TOKEN_EXTRA = "accessToken";
	
	public static void launch(Activity activity, AppEnum app, String accessToken ) throws AppLauncherException{
		
		String packageName = app.getPackageName();
		
		// A package that is not installed goes to installApp instead, so one call either starts
		// the app or opens its store page.
		if (isPackageInstalled(packageName, activity.getPackageManager())) {
			Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		    // A package with no launcher activity returns null here; then nothing is started and
		    // no exception is thrown.
		    if (launchIntent != null) {
		        // Reuse the launch intent of the target app
		    	launchIntent.setAction(Intent.ACTION_SEND);
		    	launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	if(accessToken!=null) {
		    		launchIntent.putExtra(ACCESS_TOKEN_EXTRA, accessToken);
		    	}
		    	launchIntent.setType("text/plain");
		        //launch
		        try {
		        	 activity.startActivity(launchIntent);
				} catch (ActivityNotFoundException e) {
					// The shared launchError instance is rethrown with the platform's message as
					// its details.
					throw AppLauncherException.launchError.setExceptionDetails(e.getMessage());
				}
		       
		    }
		} else {
			KLog.d(TAG, "app: " + app.getName() + " is not installed");
			//install app
			installApp(activity,app);
		}
	}
	
	/**
	 * open the store to install an app
	 * @param activity
	 * @param app
	 */
	public static void installApp(Activity activity, AppEnum app) throws AppLauncherException{
		KLog.d(TAG, "installing app: " + app.getName());
		String packageName = app.getPackageName();
		// The web store page is tried first; if no activity can handle it, the catch block retries
		// with the store's URI scheme.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String link = "http://play.google.com/store/apps/details?id=" + packageName;
			intent.setData(Uri.parse(link));
			KLog.d(TAG, "launch market: " + link);
			activity.startActivity(intent);
		} catch (android.content.ActivityNotFoundException anfe) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String link = "market://details?id=" + packageName;
			intent.setData(Uri.parse(link));
			try {
				KLog.d(TAG, "launch market: " + link);
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				throw AppLauncherException.launchError.setExceptionDetails(e.getMessage());
			}
			
		}
	}
	/**
	 * check if the app is installed
	 * @param activity
	 * @param appEnum
	 * @return
	 */
	public static boolean isInstalled(Activity activity, AppEnum appEnum) {
		return isPackageInstalled(appEnum.getPackageName(), activity.getPackageManager());
	}

	private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
	    try {
	        // Only whether the lookup succeeds matters; a NameNotFoundException means the package
	        // is absent.
	        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		    KLog.d(TAG, "package: " + packageName + " installed");
	        return true;
	    } catch (PackageManager.NameNotFoundException e) {
		    KLog.d(TAG, "package: " + packageName + " not installed");
	        return false;
	    }
	}
	
}
