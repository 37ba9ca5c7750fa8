/*
 * Serial-style actuator transport over a classic Bluetooth RFCOMM socket, used by the ActuatorSh
 * base through configureConnection, lowlevelWrite, lowLevelRead, closeSpecific and isOpen.
 * configureConnection checks the device address, closes any open link, creates a socket for a
 * fixed service UUID and connects it. The socket it leaves in bluetoothSocket is then used by the
 * write and read methods, so these need a successful configureConnection first. Logging goes to
 * Android Log only when the inherited isDebug() is true.
 */
package com.dranolix.mobile.app.lib.actuator;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.util.Log;

import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;
import com.dranolix.lib.actuator.impl.ActuatorSh;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.util.CommonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class ActuatorBluetoothStd extends ActuatorSh implements Logable {
	private static final UUID DEFAULT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private BluetoothSocket bluetoothSocket;
	private BluetoothDevice bluetoothDevice;
	private ActuatorCommonBluetooth actuatorCommon;

	public ActuatorBluetoothStd(BluetoothDevice bluetoothDevice) {
		super("/dev/ttyS0");
		this.bluetoothDevice = bluetoothDevice;
		this.actuatorCommon = new ActuatorCommonBluetooth(this);
	}

	protected String getTAG() {
		return getClass().getSimpleName();
	}

	@Override
	protected ActuatorReturn configureConnection() {
		ActuatorReturn ar;

		// ActuatorCommonBluetooth.checkBtDevice returns false for a null device, so a missing
		// device or a badly formed address ends here with an error.
		if (!checkBtDevice(bluetoothDevice)) {
			ar = new ActuatorReturn(ActuatorReturnType.error, null);
			logDebug(getTAG(),	"configureConnection ret [" + ar.getType() + "]");
			return ar;
		}

		logDebug(getTAG(), "configureConnection");

		// An open socket is closed first. If close cannot confirm the disconnect, the socket stays
		// assigned and connected, and the next block returns ok with it.
		closeSpecific();

		if (bluetoothDevice == null) {
			ar = new ActuatorReturn(ActuatorReturnType.error, null);
			logDebug(getTAG(),	"configureConnection ret [" + ar.getType() + "]");
			return ar;
		}

		if (bluetoothSocket != null) {
			if (bluetoothSocket.isConnected()) {
				return new ActuatorReturn(ActuatorReturnType.ok, null);
			} else {
				// A socket that exists but is not connected cannot be reused, so it is closed and
				// dropped before a new one is made.
				dropSocket();
			}
		}

		try {
			if (!checkBtDevice(bluetoothDevice)) {
				return new ActuatorReturn(ActuatorReturnType.error, null);
			}
			bluetoothSocket = createSocket(bluetoothDevice, DEFAULT_UUID, true);
			// Any ongoing discovery is cancelled before connecting, since discovery slows down
			// connection attempts.
			BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
			if (bluetoothSocket == null) {
				return new ActuatorReturn(ActuatorReturnType.error, null);
			}

			// an already connected socket is closed and created again
			if (bluetoothSocket.isConnected()) {
				bluetoothSocket.close();
				bluetoothSocket = createSocket(bluetoothDevice, DEFAULT_UUID, true);
			}

			if (bluetoothSocket == null) {
				return new ActuatorReturn(ActuatorReturnType.error, null);
			}

			try {
				Thread.sleep(20);
			} catch (InterruptedException e1) {
			}

			// connect() blocks until it succeeds or throws IOException, which is handled below.
			bluetoothSocket.connect();
		} catch (SecurityException se) {
			logError(getTAG(), "socket connection error SecEx", se);
			se.printStackTrace();
			return new ActuatorReturn(ActuatorReturnType.error, null);
		} catch (IllegalArgumentException iae) {
			logError(getTAG(), "socket connection error IArgEx", iae);
			iae.printStackTrace();
			return new ActuatorReturn(ActuatorReturnType.error, null);
		} catch (IOException e) {
			logDebug(getTAG(), "socket connection error");
			e.printStackTrace();
			if (bluetoothSocket != null) {
				dropSocket();
			}
			return new ActuatorReturn(ActuatorReturnType.error, null);
		} catch (Exception e) {
			e.printStackTrace();
			return new ActuatorReturn(ActuatorReturnType.error, null);
		}

		logDebug(getTAG(), "bluetoothSocket check connection 2...");

		// The result is decided only by the socket's own connected state after connect() returns.
		if (bluetoothSocket.isConnected()) {
			logDebug(getTAG(), "bluetoothSocket connected");
			return new ActuatorReturn(ActuatorReturnType.ok, null);
		} else {
			logDebug(getTAG(), "bluetoothSocket not connected");
            return new ActuatorReturn(ActuatorReturnType.error, null);
		}
	}
	
	private boolean checkBtDevice(BluetoothDevice bluetoothDevice) {
		return actuatorCommon.checkBtDevice(bluetoothDevice);
	}

	/**
	 * Returns null on an invalid address or when every creation path fails; callers treat null as
	 * an error. Both calls in this class pass secure as true, so the secure factory is used.
	 */
	private BluetoothSocket createSocket(BluetoothDevice bluetoothDevice,
			UUID uuid, boolean secure) {
		BluetoothSocket ret = null;

		if (!checkBtDevice(bluetoothDevice)) {
			logError(getTAG(), "bluetoothDevice wrong address: ["
					+ this.bluetoothDevice.getAddress() + "]");
			return null;
		}

		try {
			if (secure || Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
				ret = bluetoothDevice
						.createRfcommSocketToServiceRecord(uuid);
			} else {
				ret = bluetoothDevice
						.createInsecureRfcommSocketToServiceRecord(uuid);
			}
		} catch (IOException e1) {
			// fall back to the hidden channel-based socket factory
			Method m;
			// The reflective fallback asks for a socket on RFCOMM channel 1; any reflection
			// failure leaves ret null.
			try {

				if (secure) {
					m = bluetoothDevice.getClass().getMethod("createRfcommSocket", new Class[] { int.class });
				} else {
					m = bluetoothDevice.getClass().getMethod("createInsecureRfcommSocket", new Class[] { int.class });
				}

				ret = (BluetoothSocket) m
						.invoke(bluetoothDevice, Integer.valueOf(1));
			} catch (NoSuchMethodException e2) {
				e2.printStackTrace();
				ret = null;
			} catch (InvocationTargetException e3) {
				e3.printStackTrace();
				ret = null;
			} catch (IllegalAccessException e4) {
				e4.printStackTrace();
				ret = null;
			}
		}

		return ret;

	}

	/** Closes the socket that did not connect, ignoring a failure, and drops it. */
	private void dropSocket() {
		try {
			bluetoothSocket.close();
		} catch (IOException e) {
		}
		bluetoothSocket = null;
	}

	@Override
	public ActuatorReturn closeSpecific() {
		logDebug(getTAG(), "close");

		boolean ret = true;

		if (isOpen()) {
			try {
				// Close the InputStream
				InputStream inStream = bluetoothSocket.getInputStream();
				if (inStream != null) {
					inStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {

				// Close the OutputStream
				try {
					OutputStream outStream = bluetoothSocket.getOutputStream();
					if (outStream != null) {
						outStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Close the socket
				bluetoothSocket.close();

				try {
					Thread.sleep(20);
				} catch (InterruptedException e1) {
				}

				ret = ret & !bluetoothSocket.isConnected();

				if (ret) {
					bluetoothSocket = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return new ActuatorReturn(ActuatorReturnType.error, null);
			}
		}
		logDebug(getTAG(), "close ret [" + ret + "]");

		if (ret) {
			return new ActuatorReturn(ActuatorReturnType.ok, null);
		} else {
			return new ActuatorReturn(ActuatorReturnType.error, null);
		}
	}

	@Override
	public boolean isOpen() {

		logDebug(getTAG(), "open");
		if (bluetoothSocket != null) {
			return bluetoothSocket.isConnected();
		} else {
			return false;
		}
	}

	@Override
	protected int lowlevelWrite(byte[] c) {
		try {
			long start = System.currentTimeMillis();
			bluetoothSocket.getOutputStream().write(c);
			long elapsed = System.currentTimeMillis() - start;
			logDebug(getTAG(), "D_lowlevelWrite [" + new String(c)
					+ "] hex [" + CommonUtil.byteToHex(c) + "] size [" + c.length
					+ "] ms [" + elapsed + "]");
		} catch (IOException e) {
			logDebug(getTAG(), "lowlevelWrite error");
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	@Override
	protected int lowLevelRead(byte[] buffer, long timeOutMillis) {

		clearBuffer(buffer);

		byte[] tmp = new byte[32];

		int available = 0;

		boolean endRead = false;
		boolean timeout = false;

		long start = System.currentTimeMillis();
		int index = 0;

		while (!endRead && !timeout) {

			try {
				Thread.sleep(10);
			} catch (InterruptedException e1) {
			}

			try {
				if (bluetoothSocket.getInputStream().available() > 0) {
					available = bluetoothSocket.getInputStream().read(tmp, 0,
							tmp.length);
				} else {
					available = 0;
				}
			} catch (IOException e) {
				logDebug(getTAG(), "lowLevelRead error");
				e.printStackTrace();
				if (!bluetoothSocket.isConnected()) {
					return index;
				}
				available = 0;
			}

			// Copying stops at the end of the buffer, and extra bytes are lost: with a 64-byte
			// buffer, index 60 and 10 bytes read, only 4 are stored. A full buffer without a
			// prompt then runs into the timeout.
			int count = Math.min(available, Math.max(0, buffer.length - index));

			for (int i = 0; i < count; i++) {
				char c = (char) tmp[i];
				buffer[index + i] = tmp[i];
				// Each byte is cast to char and tested by the inherited isValidPrompt; one match
				// finishes the read after the rest of this chunk is copied.
				if (isValidPrompt(c)) {
					endRead = true;
				}
			}

			clearBuffer(tmp);

			index += count;

			long now = System.currentTimeMillis();
			long elapsed = (now - start);

			// Checked after copying. A prompt found in the same pass takes precedence over the
			// timeout.
			if (elapsed > timeOutMillis && !endRead) {
				timeout = true;
			} else {
				timeout = false;
			}

			if (endRead) {
				// The response string is built only for the log line.
				String response = getResponseFromBuffer(buffer, null, index);
				logDebug(getTAG(), "D_lowlevelRead [" + response
						+ "] hex [" + CommonUtil.byteToHex( response.getBytes()) + "] size [" + index + "] ms [" + elapsed + "]");
			}
		}

		if (timeout) {
			return 0;
		}

		return index;
	}

	@Override
	protected ActuatorReturn initCommunication() {
		Log.d(getTAG(), "initCommunication");

		ActuatorReturn bt_result;

		try {
			bt_result = attemptConnection();
		} catch (Exception e) {
			logDebug(getTAG(), "attemptConnection error");
			bt_result = new ActuatorReturn(ActuatorReturnType.error, null);
			return bt_result;
		}

		if (bt_result.getType() == ActuatorReturnType.timeout) {
			logDebug(getTAG(), "attemptConnection timeout");
		}

		return bt_result;
	}

	@Override
	public void logDebug(String TAG, String text) {
		if (isDebug()) {
			Log.d(TAG, text);
		}
	}

	@Override
	public void logWarning(String TAG, String text) {
		if (isDebug()) {
			Log.w(TAG, text);
		}
	}

	@Override
	public void logError(String TAG, String text) {
		if (isDebug()) {
			Log.e(TAG, text);
		}
	}

	@Override
	public void logError(String TAG, String text, Throwable e) {
		if (isDebug()) {
			Log.e(TAG, text, e);
		}
	}

	@Override
	public void logInfo(String TAG, String text) {
		if (isDebug()) {
			Log.i(TAG, text);
		}
	}

	@Override
	public Long logDebugTimeElapsed(String TAG, Long refTime, String message) {
		return null;
	}

	@Override
	public Long logDebugTimeElapsed(String TAG, String message) {
		return null;
	}
}
