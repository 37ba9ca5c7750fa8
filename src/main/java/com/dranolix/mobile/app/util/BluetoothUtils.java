/*
 * Helpers for the device Bluetooth adapter: getBluetoothAdapter picks the adapter lookup by API
 * level, and enableBluetooth uses it to switch the adapter on, show a toast and report the state
 * after a short wait. A private method builds a BluetoothPan profile proxy through reflection,
 * with a listener that only logs connection changes.
 */
package com.dranolix.mobile.app.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public class BluetoothUtils {
    private static String TAG = BluetoothUtils.class.getSimpleName();

    private static int PAN_PROFILE = 5;

    /* Creates the hidden BluetoothPan proxy by reflection */
    private Object getBTServiceInstance(Context context) {
        Class bluetoothPanClass;
        Constructor ctor;
        Object btService = null;
        try {
            bluetoothPanClass = Class.forName("android.bluetooth.BluetoothPan");
            // The constructor is looked up by its two parameter types, Context and
            // ServiceListener; setAccessible lets it be called even when it is not public.
            ctor = bluetoothPanClass.getDeclaredConstructor(Context.class, BluetoothProfile.ServiceListener.class);
            ctor.setAccessible(true);
            btService = ctor.newInstance(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    Log.i(TAG, "Bluetooth PAN proxy connected");
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    Log.i(TAG, "Bluetooth PAN proxy disconnected");
                }
            });
        } catch (ClassNotFoundException e) {
            // Every reflection failure is printed and leaves btService null, so the caller gets
            // null instead of an exception.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return btService;
    }

    public BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothAdapter bluetoothAdapter;
        // On API 17 and below the static default adapter is used; newer levels read it from the
        // BluetoothManager system service. Either path can yield null on a device without
        // Bluetooth.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } else {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = manager.getAdapter();
        }
        return bluetoothAdapter;
    }

    public boolean enableBluetooth(Context context) {
        boolean result = false;
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        if (! bluetoothAdapter.isEnabled()) {
            Toast.makeText(context, "Bluetooth adapter is disabled. Enabling...", Toast.LENGTH_SHORT).show();
            // enable() only starts the switch-on, so the state is read again after a 100 ms pause;
            // a slower adapter still reports false here even though it turns on later.
            bluetoothAdapter.enable();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            result = bluetoothAdapter.isEnabled();
        } else {
            Toast.makeText(context, "Bluetooth adapter is enabled.", Toast.LENGTH_SHORT).show();
            result = true;
        }
        return result;
    }

}
