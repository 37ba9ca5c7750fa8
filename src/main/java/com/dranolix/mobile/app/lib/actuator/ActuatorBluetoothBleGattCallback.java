/*
 * Tracks one GATT link for an actuator: connection state, the cached communication service and
 * characteristic, the last notification received, the last value confirmed written, and a busy
 * flag. Callbacks drive the flow. A connect starts service discovery. Discovery caches the service
 * whose UUID matches and clears busy. A successful write to the communication characteristic
 * stores its value and clears busy, and each notification replaces the read buffers. Shared fields
 * are reached through synchronized accessors, so callback invocations and callers of the public
 * getters see one consistent state. The Logable methods here have empty bodies, so every log call
 * in this class produces no output.
 */
package com.dranolix.mobile.app.lib.actuator;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.util.CommonUtil;

import java.util.List;

class ActuatorBluetoothBleGattCallback extends BluetoothGattCallback implements Logable {
	private final static boolean LOG_ENABLE = false;
	/**
	 * When true, an RSSI read is requested on each connect, and onReadRemoteRssi logs the result.
	 */
	private boolean readRemoteRssiEnable = false;
	/**
	 * Starts true and is overwritten on every connection state change; on its own it does not mean
	 * the link is usable, see isConnected().
	 */
	private boolean isConnected = true;
	private BluetoothGattService communicationService;
	private BluetoothGattCharacteristic communicationCharacteristic;
	/**
	 * Last notification payload from the communication characteristic; null means nothing has
	 * arrived since the last reset or resetData.
	 */
	private byte[] readRawData;
	private String readStringData;
	/**
	 * Starts true. It is cleared only when service discovery finds the communication service,
	 * when a write to the communication characteristic succeeds or when a descriptor write ends.
	 */
	private boolean isBusy = true;
	/**
	 * Value the stack reported after the last successful write; it is set to null by a failed
	 * write or by resetData.
	 */
	private byte[] writeRawData;
	/**
	 * Stays -1 until onMtuChanged reports a value; here it is only written into log text.
	 */
	private int supportedMTU = -1;
	private ActuatorBluetoothBle actuator;

	public ActuatorBluetoothBleGattCallback(ActuatorBluetoothBle actuator) {
		super();
		this.actuator = actuator;
	}

	private String getTAG() {
		return getClass().getSimpleName();
	}

	private synchronized boolean isReadRssiEnable() {
		return readRemoteRssiEnable;
	}

	public synchronized void setReadRemoteRssiEnable(
			boolean onServicesDiscoveredReadRssi) {
		this.readRemoteRssiEnable = onServicesDiscoveredReadRssi;
	}

	public synchronized void setConnected(boolean b) {
		this.isConnected = b;
	}

	/**
	 * All three conditions must hold, so between a connect and the end of discovery this returns
	 * false even though the flag was set true from discoverServices().
	 */
	public synchronized boolean isConnected() {
		return isConnected && getCommunicationService() != null
				&& getCommunicationCharacteristic() != null;
	}

	protected synchronized BluetoothGattService getCommunicationService() {
		return communicationService;
	}

	private synchronized void setCommunicationService(
			BluetoothGattService communicationService) {
		this.communicationService = communicationService;
	}

	protected synchronized BluetoothGattCharacteristic getCommunicationCharacteristic() {
		return communicationCharacteristic;
	}

	private synchronized void setCommunicationCharacteristic(
			BluetoothGattCharacteristic communicationCharacteristic) {
		this.communicationCharacteristic = communicationCharacteristic;
	}

	/**
	 * Clears the buffered data and drops the cached GATT objects, so isConnected() stays false
	 * until service discovery succeeds again.
	 */
	private synchronized void reset() {
		logDebug(getTAG(), "reset");
		resetData();
		setCommunicationCharacteristic(null);
		setCommunicationService(null);
	}

	/**
	 * Keeps the cached service and characteristic and only empties the buffers, so isAvailable()
	 * and isWrited() turn false until the next notification or write confirmation.
	 */
	public synchronized void resetData() {
		this.readRawData = null;
		this.readStringData = null;
		this.writeRawData = null;

	}

	public synchronized byte[] getReadRawData() {
		return readRawData;
	}

	/**
	 * Prefix test: data {0x41,0x42,0x43} with check {0x41,0x42} gives true, data shorter than
	 * check gives false, and an empty check gives true. The loop runs to the end even after a
	 * mismatch, but the result does not change.
	 */
	private synchronized boolean containCommand(byte[] data, byte[] check) {
		if (data == null || check == null) {
			return false;
		}
		if (data.length < check.length) {
			return false;
		}
		boolean ret = true;
		for (int i = 0; i < check.length; i++) {
			ret = (ret && data[i] == check[i]);
		}
		return ret;
	}

	public synchronized String getReadStringData() {
		return readStringData;
	}

	public synchronized byte[] getWriteRawData() {
		return writeRawData;
	}

	public synchronized void setWriteRawData(byte[] writeRawData) {
		this.writeRawData = writeRawData;
	}

	protected synchronized void setBusy(boolean value) {
		logDebug(getTAG(), "setBusy [" + value + "]");
		this.isBusy = value;
	}

	protected synchronized boolean isBusy() {
		return isBusy;
	}

	public synchronized boolean isAvailable() {
		return readRawData != null;
	}

	/**
	 * Returns the length of the last notification, or 0 when none is buffered.
	 */
	public synchronized int available() {
		if (isAvailable()) {
			return readRawData.length;
		} else {
			return 0;
		}
	}

	/**
	 * True from a successful write confirmation until resetData or a failed write.
	 */
	public synchronized boolean isWrited() {
		return writeRawData != null;
	}

	@Override
	public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
		super.onPhyUpdate(gatt, txPhy, rxPhy, status);
	}

	@Override
	public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
		super.onPhyRead(gatt, txPhy, rxPhy, status);
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status,
			int newState) {
		logDebug(getTAG(), "onConnectionStateChange");
		super.onConnectionStateChange(gatt, status, newState);
		if (newState == BluetoothProfile.STATE_CONNECTED) {
			logDebug(getTAG(), "onConnectionStateChange: CONNECTED");
			// The RSSI read is requested before discovery starts; its result arrives separately in
			// onReadRemoteRssi.
			if (isReadRssiEnable()) {
				boolean ok = gatt.readRemoteRssi();
				logDebug(getTAG(), "onConnectionStateChange: rssi [" + ok + "]");
			}
			boolean ret = gatt.discoverServices();
			// If the stack refuses to start discovery, the link is marked not connected right
			// away.
			setConnected(ret);
			logDebug(getTAG(), "onConnectionStateChange: CONNECTED ret [" + ret
					+ "]");
		} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
			logDebug(getTAG(), "onConnectionStateChange: DISCONNECTED");
			this.reset();
			setConnected(false);
			setCommunicationCharacteristic(null);
			setCommunicationService(null);
		} else {
			logDebug(getTAG(), "onConnectionStateChange: NOT CONNECTED " + newState);
			this.reset();
			setConnected(false);
			setCommunicationCharacteristic(null);
			setCommunicationService(null);
		}
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		// Busy is raised first and cleared only on the matching-service path, so a failed
		// discovery, or one without the service, leaves it set.
		setBusy(true);
		logDebug(getTAG(), "onServicesDiscovered");
		super.onServicesDiscovered(gatt, status);
		List<BluetoothGattService> list = gatt.getServices();
		if (status == BluetoothGatt.GATT_SUCCESS) {
			for (BluetoothGattService srv : list) {
				logDebug(getTAG(),
						"onServicesDiscovered: UUID found: "
								+ srv.getUuid().toString());
				// The first service with the communication UUID wins, and the loop stops there. If
				// that service lacks the characteristic, getCharacteristic gives null: busy is
				// cleared, but isConnected() stays false.
				if (srv.getUuid().equals(
						ActuatorBluetoothBle.COMMUNICATION_SERVICE_UUID)) {
					this.setCommunicationService(srv);
					this.setCommunicationCharacteristic(srv
							.getCharacteristic(ActuatorBluetoothBle.COMMUNICATION_CHARATERISTIC_UUID));
					setBusy(false);
					return;
				}
			}
		}
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
		super.onCharacteristicRead(gatt, characteristic, status);
		logDebug(getTAG(), "onCharacteristicRead");
		if (status == BluetoothGatt.GATT_SUCCESS) {
			logDebug(getTAG(), "onCharacteristicRead: READ UUID found: "
					+ characteristic.getUuid());
		}
		// Reads are only logged; their value is not stored, and incoming data reaches readRawData
		// only through onCharacteristicChanged.
		if (characteristic != null
				&& characteristic.getUuid().equals(
						ActuatorBluetoothBle.COMMUNICATION_CHARATERISTIC_UUID)) {
			byte[] read = characteristic.getValue();
			logDebug(getTAG(),
					"onCharacteristicRead: Read bytes size [" + (read != null ? read.length : "") + "]");
		}
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
		super.onCharacteristicWrite(gatt, characteristic, status);
		if (characteristic.getUuid().equals(ActuatorBluetoothBle.COMMUNICATION_CHARATERISTIC_UUID)) {
			// Writes to other characteristics leave the busy flag and write buffer untouched.
			setBusy(true);
			logDebug(getTAG(), "onCharacteristicWrite MTU supported [" + supportedMTU + "]");
			if (status == BluetoothGatt.GATT_SUCCESS) {
				logDebug(getTAG(),
						"onCharacteristicWrite: WRITE GATT_SUCCESS UUID found: "
								+ characteristic.getUuid());
				setWriteRawData(characteristic.getValue());
				setBusy(false);
			} else {
				logDebug(getTAG(),
						"onCharacteristicWrite: WRITE NOT GATT_SUCCESS UUID found: "
								+ characteristic.getUuid());
				setWriteRawData(null);
				// On failure busy stays set and the write buffer is null, so isWrited() stays
				// false.
				setBusy(true);
			}
		}

	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		super.onCharacteristicChanged(gatt, characteristic);
		if (characteristic.getUuid().equals(ActuatorBluetoothBle.COMMUNICATION_CHARATERISTIC_UUID)) {
			logDebug(getTAG(), "onCharacteristicChanged");
			// String and raw forms are replaced under one lock so a reader never sees them from
			// two different notifications; getStringValue(0) decodes the whole value from offset
			// 0.
			synchronized (this) {
				readStringData = characteristic.getStringValue(0);
				readRawData = characteristic.getValue();
				logDebug(getTAG(), "onCharacteristicChanged: Receive ["
						+ readStringData + "] [" + CommonUtil.byteToHex(readRawData) + "]");
			}
		}
	}

	@Override
	public void onDescriptorRead(BluetoothGatt gatt,
			BluetoothGattDescriptor descriptor, int status) {
		super.onDescriptorRead(gatt, descriptor, status);
		logDebug(getTAG(), "onDescriptorRead");
		if (status == BluetoothGatt.GATT_SUCCESS) {
			logDebug(getTAG(), "onDescriptorRead: READ UUID found: "
					+ descriptor.getUuid());
		}
	}

	@Override
	public void onDescriptorWrite(BluetoothGatt gatt,
			BluetoothGattDescriptor descriptor, int status) {
		super.onDescriptorWrite(gatt, descriptor, status);
		logDebug(getTAG(), "onDescriptorWrite");

		if (status == BluetoothGatt.GATT_SUCCESS) {

			byte[] value = descriptor.getValue();
			logDebug(getTAG(), "onDescriptorWrite: WRITE GATT_SUCCESS UUID found: "
					+ descriptor.getUuid() + " [" + CommonUtil.byteToHex(value) + "]");

		} else {
			logDebug(getTAG(), "onDescriptorWrite: WRITE NOT GATT_SUCCESS UUID found: "
					+ descriptor.getUuid());
		}
		// Unlike a characteristic write, a descriptor write clears busy whatever its status.
		setBusy(false);
	}

	@Override
	public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
		super.onReliableWriteCompleted(gatt, status);
		logDebug(getTAG(), "onReliableWriteCompleted");
		if (status == BluetoothGatt.GATT_SUCCESS) {
			logDebug(getTAG(), "onReliableWriteCompleted: GATT_SUCCESS");
		} else {
			logDebug(getTAG(), "onReliableWriteCompleted: NOT GATT_SUCCESS");
		}
	}

	@Override
	public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		super.onReadRemoteRssi(gatt, rssi, status);
		if (isReadRssiEnable()) {
			logDebug(getTAG(), "onReadRemoteRssi");
			if (status == BluetoothGatt.GATT_SUCCESS) {
				logDebug(getTAG(), "onReadRemoteRssi: " + rssi);
			}
		}
	}

	@Override
	public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
		logDebug(getTAG(), "onMtuChanged: current MTU [" + mtu + "] request MTU [512]");
		// The reported MTU is stored whatever the status.
		this.supportedMTU = mtu;
		super.onMtuChanged(gatt, mtu, status);
	}

	@Override
	public void logDebug(String TAG, String text) {
	}

	@Override
	public void logWarning(String TAG, String text) {
	}

	@Override
	public void logError(String TAG, String text) {
	}

	@Override
	public void logError(String TAG, String text, Throwable e) {
	}

	@Override
	public void logInfo(String TAG, String text) {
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
