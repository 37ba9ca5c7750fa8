/*
 * Checks and requests Android runtime permissions for groups of features such as location,
 * Bluetooth, storage and recording. Each check method asks ContextCompat.checkSelfPermission about
 * a fixed set of names and returns true only when every one is granted, stopping at the first
 * refusal. Each request method builds a name array and passes it to
 * ActivityCompat.requestPermissions on an activity from MainContext with code 101, so the answer
 * arrives later through that activity rather than as a return value. On Android 11 the storage
 * helpers instead open the all-files-access settings screen with code 100. One dialog-driven
 * helper sends the user to the app's details page in system settings.
 */
package com.dranolix.mobile.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    private static final int WRITE_PERMISSION_REQUEST = 200;

    /**
     * Asks in one call for the broad set: 13 names on every level, plus BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN from Android 12 (S), which are not runtime permissions below it. The call
     * returns at once; the system shows its prompts, and the grant results go to the MainContext
     * activity with request code 101.
     */
    public static void requestForSpecificPermission() {

        List<String> permissionRequests = new ArrayList<>();
        permissionRequests.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionRequests.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequests.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionRequests.add(Manifest.permission.BLUETOOTH_PRIVILEGED);
        permissionRequests.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequests.add(Manifest.permission.BLUETOOTH);
        permissionRequests.add(Manifest.permission.BLUETOOTH_ADMIN);
        permissionRequests.add(Manifest.permission.BIND_ACCESSIBILITY_SERVICE);
        permissionRequests.add(Manifest.permission.WRITE_SETTINGS);
        permissionRequests.add(Manifest.permission.READ_SMS);
        permissionRequests.add(Manifest.permission.RECEIVE_SMS);
        permissionRequests.add(Manifest.permission.BROADCAST_SMS);
        permissionRequests.add(Manifest.permission.READ_PHONE_STATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequests.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissionRequests.add(Manifest.permission.BLUETOOTH_SCAN);
        }
        // Sizing the array to the list length lets toArray fill it in place and return that same
        // array.
        String[] request = new String[permissionRequests.size()];
        request = permissionRequests.toArray(request);
        // Every runtime request in this class uses 101, so a result handler can tell them apart
        // only by the permission names it receives.
        final int REQUEST_CODE = 101;
        ActivityCompat.requestPermissions(MainContext.getInstance().getActivity(), request, REQUEST_CODE);
    }

    /**
     * Returns true only when both location permissions, phone state, BLUETOOTH and BLUETOOTH_ADMIN
     * are all granted. Storage, SMS and the Android 12 Bluetooth names requested above are not
     * part of this check. It reads the context, not the activity, from MainContext.
     */
    public static boolean checkIfAlreadyhavePermission() {
        final Context context = MainContext.getInstance().getContext();
       ArrayList<Integer> permissionChecks = new ArrayList<>();
        permissionChecks.add(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION));
        permissionChecks.add(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION));
        permissionChecks.add(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE));
        permissionChecks.add(ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH));
        permissionChecks.add(ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN));
        // checkSelfPermission yields PERMISSION_GRANTED or PERMISSION_DENIED, so any value other
        // than granted fails the whole check at once.
        for (Integer permission : permissionChecks) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a readable list of which of the seven permissions below are not granted, appended
     * after a fixed prefix in the order checked. Each name except the last carries a trailing ",
     * ". If only Bluetooth and read storage are refused, the result is the prefix followed by
     * "Bluetooth, Read External Storage". If only fine location is refused, it ends with "Fine
     * Location, ". If none is refused, the prefix alone is returned.
     */
    public static String getPermissionsRefused() {
        final Activity activity = MainContext.getInstance().getActivity();
        ArrayList<Integer> permissionChecks = new ArrayList<>();
        String out = "Permessi rifiutati= ";
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED)
            out += "Coarse Location, ";


        permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED)
            out += "Fine Location, ";
        permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        if (permission != PackageManager.PERMISSION_GRANTED)
            out += "Phone State, ";
        permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH);
        if (permission != PackageManager.PERMISSION_GRANTED) out += "Bluetooth, ";
        permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADMIN);
        if (permission != PackageManager.PERMISSION_GRANTED) out += "Bluetooth Admin, ";
        permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) out += "Write External Storage, ";
        permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) out += "Read External Storage";
        return out;
    }

    /**
     * Same pair as checkExternalStoragePermission, but the activity comes from the singleton
     * instead of an argument.
     */
    public static boolean checkLogPermission(){
        final Activity activity = MainContext.getInstance().getActivity();
        ArrayList<Integer> permissionChecks = new ArrayList<>();
        permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE));
        for (Integer permission : permissionChecks) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkBTScanPermission(){
        final Activity activity = MainContext.getInstance().getActivity();
        ArrayList<Integer> permissionChecks = new ArrayList<>();
        // Below Android 12, BLUETOOTH_SCAN is not a runtime permission, so the method reports true
        // without checking. From Android 12 the result is the grant state of that one permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN));
        }else{
            return true;
        }
        for (Integer permission : permissionChecks) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both coarse and fine location must be granted; the activity comes from the passed
     * MainContext rather than the singleton.
     */
    public static boolean checkGpsPermission(MainContext mainContext){
        final Activity activity = mainContext.getActivity();
        ArrayList<Integer> permissionChecks = new ArrayList<>();
        permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION));
        permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION));
        for (Integer permission : permissionChecks) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * On S or later the two Android 12 Bluetooth permissions come first. The older Bluetooth names
     * and fine location are added on every level, all under code 101.
     */
    public static void requestBTScanForSpecificPermission(){
        List<String> permissionRequests = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequests.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissionRequests.add(Manifest.permission.BLUETOOTH_SCAN);
        }
        permissionRequests.add(Manifest.permission.BLUETOOTH_PRIVILEGED);
        permissionRequests.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequests.add(Manifest.permission.BLUETOOTH);
        permissionRequests.add(Manifest.permission.BLUETOOTH_ADMIN);
        String[] request = new String[permissionRequests.size()];
        request = permissionRequests.toArray(request);
        final int REQUEST_CODE = 101;
        ActivityCompat.requestPermissions(MainContext.getInstance().getActivity(), request, REQUEST_CODE);
    }

    /**
     * Coarse and fine location go into one request on the activity of the given context.
     */
    public static void requestGpsForSpecificPermission(MainContext mainContext){
        List<String> permissionRequests = new ArrayList<>();
        permissionRequests.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionRequests.add(Manifest.permission.ACCESS_FINE_LOCATION);
        String[] request = new String[permissionRequests.size()];
        request = permissionRequests.toArray(request);
        final int REQUEST_CODE = 101;
        ActivityCompat.requestPermissions(mainContext.getActivity(), request, REQUEST_CODE);
    }

    /**
     * True only when microphone, write storage and camera are all granted. The request method
     * below asks for the same three names in a different order, which does not change their grant
     * state.
     */
    public static boolean checkRecordingPermission(MainContext mainContext){
        final Activity activity = mainContext.getActivity();
        ArrayList<Integer> permissionChecks = new ArrayList<>();
        permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO));
        permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA));
        for (Integer permission : permissionChecks) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestRecordingForSpecificPermission(MainContext mainContext) {

        List<String> permissionRequests = new ArrayList<>();
        permissionRequests.add(Manifest.permission.RECORD_AUDIO);
        permissionRequests.add(Manifest.permission.CAMERA);
        permissionRequests.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] request = new String[permissionRequests.size()];
        request = permissionRequests.toArray(request);
        final int REQUEST_CODE = 101;
        ActivityCompat.requestPermissions(mainContext.getActivity(), request, REQUEST_CODE);
    }

    /**
     * Write and read storage must both be granted. The Android 11 all-files-access state, which
     * the storage request methods use on that level, is not consulted here.
     */
    public static boolean checkExternalStoragePermission(MainContext mainContext){
        final Activity activity = mainContext.getActivity();
        ArrayList<Integer> permissionChecks = new ArrayList<>();
        permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionChecks.add(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE));
        for (Integer permission : permissionChecks) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    public static boolean checkExternalStorageOnlyReadPermission(MainContext mainContext){
        // The test is equality with Android 11 (R), not "at least R". Only on that level does the
        // answer come from all-files access via Environment.isExternalStorageManager. Every other
        // level, older or newer, checks READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }else{
            int permission= ContextCompat.checkSelfPermission(mainContext.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            }else {
                return false;
            }
        }
    }

    /**
     * Mirrors the check above: on Android 11 it sends the user to a settings screen, and on other
     * levels it requests READ_EXTERNAL_STORAGE with code 101. Any exception that escapes the inner
     * attempts is printed and swallowed, so the caller gets no failure signal.
     */
    public static void requestExternalStorageOnlyReadPermission(MainContext mainContext) {
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                // Try the app-specific all-files-access screen first, then fall back to more generic intents
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    // The package: URI names this app's own entry, and code 100 tags the result of
                    // the R branch.
                    intent.setData(Uri.parse(String.format(
                            "package:%s",
                            MainContext.getInstance().getActivity().getApplicationContext().getPackageName())));
                    MainContext.getInstance().getActivity().startActivityForResult(intent, 100);
                }catch (Exception e){
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        MainContext.getInstance().getActivity().startActivityForResult(intent, 100);
                    }catch (Exception e1){
                        // The last attempt builds the package URI with Uri.fromParts and uses
                        // startActivity, so no result for code 100 comes back from this path.
                        try {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                    Uri.fromParts("package",
                                            MainContext.getInstance().getActivity().getApplicationContext().getPackageName(), null));
                            MainContext.getInstance().getActivity().startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }else{
                // Unlike the R branch, this path uses the main activity of the passed context.
                ActivityCompat.requestPermissions(mainContext.getMainActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * On Android 11 this opens the all-files-access screen, falling back to the general one if it
     * cannot be started. Other levels request read and write storage together with code 101.
     */
    public static void requestExternalStoragePermission(MainContext mainContext) {
        // Equality with R matches checkExternalStorageOnlyReadPermission, so on Android 11 both
        // the check and this request go through all-files access.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format(
                        "package:%s",
                        MainContext.getInstance().getActivity().getApplicationContext().getPackageName())));
                MainContext.getInstance().getActivity().startActivityForResult(intent, 100);
            } catch (Exception e) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    MainContext.getInstance().getActivity().startActivityForResult(intent, 100);
                } catch (Exception e1) {
                    // If both screens fail to start, the error is only printed and no permission
                    // request is made.
                    e1.printStackTrace();
                }
            }
        } else {
            // Read and write are requested together here, the same pair
            // checkExternalStoragePermission verifies.
            ActivityCompat.requestPermissions(mainContext.getMainActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    /**
     * Shows an OK/Cancel dialog with an empty title and a translated message. Its return value is
     * compared directly, so the user's choice is known before the next line runs. Only YES_OR_OK
     * opens this app's details page in system settings; any other answer does nothing.
     */
    public static void manuallyPermissionRequest(){
        if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL,
                MainContext.getInstance().getMainActivity(), "", TranslationUtil.getStringByMessageId("enable_permission_manually")) ==
                CustomMessageDialogReturn.YES_OR_OK) {
            Intent intent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package",
                            MainContext.getInstance().getMainActivity().getPackageName(), null));
            // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainContext.getInstance().getMainActivity().startActivity(intent);
        }
    }

}
