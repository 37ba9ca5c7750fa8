/*
 * Drives an actuator over a Bluetooth Low Energy GATT link by filling ActuatorDea's hooks for
 * connecting, closing, raw writes and raw reads. configureConnection closes any open link, then
 * opens a GATT connection with a fresh ActuatorBluetoothBleGattCallback. It waits for the link,
 * enables notifications on one communication characteristic, and waits for that descriptor write
 * to finish. Writes set the characteristic value; reads poll the callback's buffered notification
 * data until a prompt byte arrives or a timeout passes. The bluetoothGatt and callback fields are
 * shared by every step, replaced on each connect and cleared only after a confirmed disconnect.
 * The callback's busy flag is polled so a new write does not start while an earlier GATT operation
 * is pending.
 */
package com.dranolix.mobile.app.lib.actuator;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;
import com.dranolix.lib.actuator.impl.ActuatorDea;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.util.CommonUtil;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class ActuatorBluetoothBle extends ActuatorDea implements Logable {

    /**
     * Passed to connectGatt as autoConnect; false asks Android for a direct connection attempt
     * instead of waiting in the background for the device to appear.
     */
    private static final boolean AUTOCONNECT = false;
    /**
     * Handed to each new callback in connect through setReadRemoteRssiEnable.
     */
    private static final boolean READ_RSSI_LOG_ENABLED = true;

    /**
     * Service and characteristic that carry the traffic; both are looked up on the live GATT, and
     * the lookups return null when the peer does not offer them.
     */
    protected static final UUID COMMUNICATION_SERVICE_UUID = UUID.fromString("4880c12c-fdcb-4077-8920-a450d7f9b907");
    protected static final UUID COMMUNICATION_CHARATERISTIC_UUID = UUID.fromString("fec26ec4-6d71-4442-9f81-55bc21d658d6");
    /**
     * Standard Client Characteristic Configuration descriptor (0x2902); writing ENABLE or
     * DISABLE_NOTIFICATION_VALUE to it switches notifications on the communication characteristic
     * on or off at the peer.
     */
    protected static final UUID CLIENT_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    /**
     * Requested right after connectGatt without waiting for the result, so the negotiated size may
     * end up smaller.
     */
    protected static final int MTU = 512;


    /**
     * Upper bound on calls to configureConnectionSpecific made by configureConnection, the first
     * call included.
     */
    private static final int CONFIGURE_MAX_ATTEMPTS = 3; 

    private Context context;
    private BluetoothDevice bluetoothDevice;

    /**
     * Created anew on each connect and nulled only after a confirmed disconnect; waitNotBusy,
     * lowlevelWrite, lowLevelRead and waitWrite dereference it directly, so they need a prior
     * successful connect.
     */
    private ActuatorBluetoothBleGattCallback actuatorBluetoothGattCallback;
    /**
     * Handle returned by connectGatt; disconnect closes it even when the disconnect is not
     * confirmed, but nulls it only when it is.
     */
    private BluetoothGatt bluetoothGatt;

    private ActuatorCommonBluetooth actuatorCommon;

    public ActuatorBluetoothBle(Context context, BluetoothDevice bluetoothDevice) {
        // The superclass receives a fixed path string; the link driven here comes from
        // bluetoothDevice.
        super("/dev/ttyS0");
        this.context = context;
        this.bluetoothDevice = bluetoothDevice;
        this.actuatorCommon = new ActuatorCommonBluetooth(this);
    }

    protected String getTAG() {
        // Uses the runtime simple class name, so subclasses log under their own name.
        return getClass().getSimpleName();
    }

    private BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Any exception thrown by attemptConnection becomes an error result; a timeout result is only
     * logged and then returned unchanged.
     */
    @Override
    protected ActuatorReturn initCommunication() {
        Log.d(getTAG(), "initCommunication");
        ActuatorReturn ret;
        try {
            ret = attemptConnection();
        } catch(Exception e) {
            logDebug(getTAG(), "initCommunication: ERROR");
            return new ActuatorReturn(ActuatorReturnType.error, null);
        }
        if (ret.getType() == ActuatorReturnType.timeout) {
            logDebug(getTAG(), "initCommunication: TIMEOUT");
        }
        return ret;
    }

    /**
     * Retries configureConnectionSpecific until it returns ok. Trace with the limit of 3: call 1
     * runs at once; on failure attempts becomes 2, call 2 runs and a 100 ms pause follows; on
     * another failure call 3 runs with another pause, attempts reaches 4, and the last result is
     * returned.
     */
    @Override
    protected ActuatorReturn configureConnection() {
        int attempts = 1;

        logDebug(getTAG(), "configureConnection: attempt "+attempts+" of "+CONFIGURE_MAX_ATTEMPTS);
        ActuatorReturn ret = configureConnectionSpecific();
        attempts++;
        while(ret.getType() != ActuatorReturnType.ok && attempts <= CONFIGURE_MAX_ATTEMPTS) {
            logDebug(getTAG(), "configureConnection: attempt "+attempts+" of "+CONFIGURE_MAX_ATTEMPTS);
            attempts++;
            ret = configureConnectionSpecific();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {}
        }
        return ret;
    }

    /**
     * One full reconnect: validate the device, close any open link, connect, then wait for the
     * notification descriptor write begun in waitConnect to finish.
     */
    protected ActuatorReturn configureConnectionSpecific() {
        logDebug(getTAG(), "configureConnection");
        ActuatorReturn ret = null;

        if(!checkBtDevice(getBluetoothDevice())) {
            return new ActuatorReturn(ActuatorReturnType.error, null);
        }

        // Closing first makes each attempt start a fresh GATT connection; the ok return without
        // connecting below is reached only if this close left the link up, since its result is not
        // checked.
        closeSpecific();
        if(getBluetoothDevice() == null) {
            ret = new ActuatorReturn(ActuatorReturnType.error, null);
        } else {
            if(isConnected()) {
                logDebug(getTAG(), "configureConnection: bluetoothDevice is CONNECTED");
                return new ActuatorReturn(ActuatorReturnType.ok, null);
            } else {
                logDebug(getTAG(), "configureConnection: il  bluetoothDevice is NOT CONNECTED, connect...");
                if(connect()) {
                    logDebug(getTAG(), "configureConnection: bluetoothDevice is CONNECTED");
                    // enableNotify leaves the callback busy while its descriptor write is pending;
                    // waiting here keeps the first data write from overlapping it, and a 15 s
                    // timeout turns the attempt into an error.
                    if(waitNotBusy()) {
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {}

                        ret = new ActuatorReturn(ActuatorReturnType.ok, null);
                    } else {
                        ret = new ActuatorReturn(ActuatorReturnType.error, null);
                    }
                } else {
                    ret = new ActuatorReturn(ActuatorReturnType.error, null);
                }
            }
        }
        logDebug(getTAG(), "configureConnection: ret [" + ret.getType().name() + "]");
        return ret;
    }

    private boolean checkBtDevice(BluetoothDevice btDevice) {
        return actuatorCommon.checkBtDevice(btDevice);
    }
    
    /**
     * setCharacteristicNotification enables local delivery of notifications to the callback, and
     * the descriptor write asks the peer to send them. Busy is set before the write and cleared
     * here only when the write could not be started; otherwise it stays set for waitNotBusy to
     * wait on.
     */
    private boolean enableNotify() {
        logDebug(getTAG(), "enableNotify");

        setActuatorBluetoothGattCallbackBusy(true);

        BluetoothGattCharacteristic chr = getCommunicationCharateristic(getCommunicationService());

        getBluetoothGatt().setCharacteristicNotification(chr, true);
        BluetoothGattDescriptor descriptor = chr.getDescriptor(CLIENT_DESCRIPTOR_UUID);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        boolean ret = getBluetoothGatt().writeDescriptor(descriptor);

        if(!ret) {
            setActuatorBluetoothGattCallbackBusy(false);
        }

        logDebug(getTAG(), "enableNotify: ret [" + ret + "]");
        return ret;
    }

    /**
     * Run at the start of disconnect. When not connected, the characteristic lookup yields null,
     * so no write is made, busy is cleared again and true is returned.
     */
    private boolean disableNotify() {
        logDebug(getTAG(), "disableNotify");

        boolean ret = true;

        setActuatorBluetoothGattCallbackBusy(true);

        BluetoothGattCharacteristic chr = getCommunicationCharateristic(getCommunicationService());

        if(chr != null) {
            BluetoothGattDescriptor descriptor = chr.getDescriptor(CLIENT_DESCRIPTOR_UUID);
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            ret = getBluetoothGatt().writeDescriptor(descriptor);
        } else {
            setActuatorBluetoothGattCallbackBusy(false);
        }
        logDebug(getTAG(), "disableNotify: ret [" + ret + "]");
        return ret;
    }

    /**
     * Does nothing when no callback exists, as before the first connect or after a confirmed
     * disconnect.
     */
    private void setActuatorBluetoothGattCallbackBusy(boolean busy) {
        if(getActuatorBluetoothGattCallback() != null) {
            getActuatorBluetoothGattCallback().setBusy(busy);
        }
    }

    /**
     * A link that is not open counts as a successful close. When open, success needs a confirmed
     * disconnect and, after a 20 ms pause, isConnected reporting false.
     */
    @Override
    protected ActuatorReturn closeSpecific() {
        ActuatorReturn ret;

        logDebug(getTAG(), "closeSpecific: close if is open");
        boolean successDisconnect = true;
        if(isOpen()) {
            successDisconnect = disconnect();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {}
            successDisconnect &= !isConnected();
        }
        logDebug(getTAG(), "closeSpecific END ret ["+successDisconnect+"]");
        
        if(successDisconnect) {
            ret = new ActuatorReturn(ActuatorReturnType.ok, null);
        } else {
            ret = new ActuatorReturn(ActuatorReturnType.error, null);
        }
        return ret;
    }

    /**
     * Uses the same test as isConnected, so each call queries the system's list of connected
     * devices.
     */
    @Override
    public boolean isOpen() {
        logDebug(getTAG(), "is open");
        return isConnected();
    }

    /**
     * Returns -1 without writing when not connected or when an earlier GATT operation is still
     * busy after 15 s. Otherwise it returns msgBytes.length, e.g. 12 for a 12-byte message, as
     * soon as writeCharacteristic reports the write as started; delivery is not awaited here.
     */
    @Override
    protected int lowlevelWrite(byte[] msgBytes) {
        if(!isConnected()) {
            return -1; 
        }

        int bytesNumberWritten = -1;

        if(!waitNotBusy()) {
            return -1;
        }
        // Drops buffered callback data so a following lowLevelRead does not pick up bytes that
        // arrived before this write.
        actuatorBluetoothGattCallback.resetData();

        BluetoothGattCharacteristic chr = getCommunicationCharateristic(getCommunicationService());

        long iniWrite = 0;
        long finWrite = 0;

        iniWrite = System.currentTimeMillis();
        chr.setValue(msgBytes);

        boolean writedBt = getBluetoothGatt().writeCharacteristic(chr);

        finWrite = System.currentTimeMillis();

        long time = finWrite-iniWrite;
        logDebug(getTAG(), "D_lowlevelWrite: [" + new String(msgBytes) + "] hex [" + CommonUtil.byteToHex(msgBytes) + "] size [" + msgBytes.length + "] ms [" + time + "]"); 
        logDebug(getTAG(), "D_lowlevelWrite: write on BT result: [" + writedBt + "]");

        if(writedBt) {
            bytesNumberWritten = msgBytes.length;
        }

        return bytesNumberWritten;
    }

    /**
     * Polls the callback every 10 ms. Each pass copies the callback's current data to the start of
     * bytesBuffer, overwriting the previous pass, and stops once a copied byte passes
     * isValidPrompt. Returns 0 on timeout, else the last poll's count capped at the buffer length:
     * a 64-byte buffer with 10 buffered bytes ending in a prompt gives 10.
     */
    @Override
    protected int lowLevelRead(byte[] bytesBuffer, long timeOutMillis) {
        logDebug(getTAG(), "lowLevelRead with buffer size ["+bytesBuffer.length+"] and timeOutMillis ["+timeOutMillis+"]");

        clearBuffer(bytesBuffer);
        boolean endTag = false;
        boolean timeout = false;
        long iniRead = 0;
        long finRead = 0;

        iniRead = System.currentTimeMillis();
        int lastChar = 0;
        int bytesRead = 0;
        int bytesReadTot = 0;
        int bytesNumberRead = 0;
        while(!endTag && !timeout) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {}

            bytesRead = actuatorBluetoothGattCallback.available();

            byte[] rawBytesRead = actuatorBluetoothGattCallback.getReadRawData();

            if (bytesRead > 0 && rawBytesRead != null) {

                // Copies the smallest of the reported count, the raw array length and the buffer
                // size.
                int bytesToCopy = Math.min(bytesRead, Math.min(rawBytesRead.length, bytesBuffer.length));
                for (int i = 0; i < bytesToCopy; i++) {
                    lastChar = rawBytesRead[i];
                    bytesBuffer[i] = rawBytesRead[i];
                        if (isValidPrompt((char)lastChar)) {
                            endTag = true;
                        }
                }
            }
            // Holds only the latest poll's count, not a running sum, because every pass recopies
            // from index 0.
            bytesReadTot = bytesRead;

            finRead = System.currentTimeMillis();
            long time = finRead-iniRead;
            // Elapsed time is checked after the prompt scan. A prompt found in the same pass takes
            // precedence over the timeout.
            if (time > timeOutMillis && !endTag) {
                timeout = true;
            } else {
                timeout = false;
            }

            if (endTag) {
                String response = getResponseFromBuffer(bytesBuffer, null, Math.min(bytesReadTot, bytesBuffer.length));
                logDebug(getTAG(), "D_lowlevelRead: [" + response + "] hex [" + CommonUtil.byteToHex(rawBytesRead) + "] size [" + bytesReadTot + "] ms [" + time + "]");
            }
        }

        // Buffered data is dropped after both a prompt and a timeout, so the next read starts
        // empty.
        actuatorBluetoothGattCallback.resetData();

        if(timeout) {
            bytesNumberRead = 0;
        } else {
            bytesNumberRead = Math.min(bytesReadTot, bytesBuffer.length);
        }

        return bytesNumberRead;
    }

    protected ActuatorBluetoothBleGattCallback getActuatorBluetoothGattCallback() {
        return actuatorBluetoothGattCallback;
    }

    protected BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    /**
     * Drops any existing link, then opens a new GATT connection bound to a fresh callback. The MTU
     * and priority requests are not awaited; waitConnect blocks for up to 15 s and enables
     * notifications once connected.
     */
    private boolean connect() {
        logDebug(getTAG(), "connect: CONNECT START");

        if(isConnected()) {
            logDebug(getTAG(), "connect: is CONNECTED. Disconnect...");
            disconnect();
        }

        if(getBluetoothDevice() == null) {
            logDebug(getTAG(), "connect: bluetoothDevice NOT EXISTS");
            return false;
        }
        actuatorBluetoothGattCallback = new ActuatorBluetoothBleGattCallback(this);
        actuatorBluetoothGattCallback.setReadRemoteRssiEnable(READ_RSSI_LOG_ENABLED);

        bluetoothGatt = getBluetoothDevice().connectGatt(getContext(), AUTOCONNECT, actuatorBluetoothGattCallback);  

        bluetoothGatt.requestMtu(MTU);

        // CONNECTION_PRIORITY_HIGH asks for a short connection interval, trading power for lower
        // latency.
        bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

        logDebug(getTAG(), "connect: CONNECT END");

        return waitConnect();
    }

    /**
     * Disables notifications and clears callback data before asking the GATT to disconnect, then
     * waits up to 15 s for it. With no GATT handle the result is true.
     */
    protected boolean disconnect() {
        logDebug(getClass().getSimpleName(), "disconnect");
        boolean ret = true;
        disableNotify();

        if(actuatorBluetoothGattCallback != null) {
            actuatorBluetoothGattCallback.resetData();
        }

        if(bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            ret = waitDisconnect();
            bluetoothGatt.close();
            if(ret) {
                bluetoothGatt = null;
                actuatorBluetoothGattCallback = null;
            }
        }

        logDebug(getTAG(), "disconnect: ret [" + ret + "]");
        return ret;
    }


    /**
     * Polls isConnected every 10 ms for up to 15 s of wall time, disconnecting on timeout and
     * enabling notifications once connected. totalTimeWait counts sleep steps, so 30 passes log
     * 300 ms even if they took longer.
     */
    private boolean waitConnect() {
        logDebug(getTAG(), "waitConnect");
        long totalTimeWait = 0;
        long timeIniMs = System.currentTimeMillis();
        boolean timeout = false;
        while (!isConnected() && !timeout) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {}
            totalTimeWait += 10;
            long timeMs = System.currentTimeMillis()-timeIniMs;
            if(timeMs > 15 * 1000) {
                timeout = true;
            } else {
                timeout = false;
            }
        }

        if(timeout) {
            logDebug(getTAG(), "waitConnect: TIMEOUT");
            disconnect();
        }

        boolean ret = isConnected();
        if(ret) {
            enableNotify();
            logDebug(getTAG(), "waitConnect: CONNECTED after ["+totalTimeWait+"] ms");
        } else {
            logDebug(getTAG(), "waitConnect: NOT CONNECTED");
        }
        return ret;
    }

    /**
     * Waits for the disconnected state with the same 10 ms polling and 15 s limit as waitConnect;
     * a missing GATT handle counts as already disconnected.
     */
    private boolean waitDisconnect() {
        logDebug(getTAG(), "waitDisconnect");
        if(bluetoothGatt == null) {
            logDebug(getTAG(), "waitDisconnect: GATT NOT exist");
            return true;
        }
        long totalTimeWait = 0;
        boolean timeout = false;
        long timeIniMs = System.currentTimeMillis();

        while (isConnected() && !timeout) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {}
            totalTimeWait += 10;
            long timeMs = System.currentTimeMillis()-timeIniMs;
            if(timeMs > 15 * 1000) {
                timeout = true;
            } else {
                timeout = false;
            }           
            logDebug(getTAG(), "waitDisconnect...");
        }
        if(timeout) {
            logDebug(getTAG(), "waitDisconnect: TIMEOUT");
        }

        boolean ret = !isConnected();
        if(ret) {
            logDebug(getTAG(), "waitDisconnect: DISCONNECTED after ["+totalTimeWait+"] ms");
        } else {
            logDebug(getTAG(), "waitDisconnect: NOT DISCONNECTED");
        }
        return ret;
    }

    /**
     * True only when the system lists the device among connected GATT devices, matched by address
     * ignoring case, and this object also holds a GATT handle and a callback whose own isConnected
     * is true.
     */
    protected boolean isConnected() {
        if(getBluetoothDevice() == null) {
            return false;
        }
        
        boolean connectedFound = false;
        boolean ret = false;

        List<BluetoothDevice> connectedBleBtDevices = getBluetoothManager().getConnectedDevices(BluetoothGatt.GATT);
        if(connectedBleBtDevices != null) {
            for(BluetoothDevice b : connectedBleBtDevices) {
                if(b.getAddress().equalsIgnoreCase(getBluetoothDevice().getAddress())) {
                    connectedFound = true;
                    break;
                }
            }
        }
        if(connectedFound && bluetoothGatt != null && connectedFound && actuatorBluetoothGattCallback != null) {
            ret = actuatorBluetoothGattCallback.isConnected();
        }
        logDebug(getTAG(), "isConnected: ret ["+ret+"]");
        return ret;
	}

	/**
	 * Fetched through the stored context on every call.
	 */
	private BluetoothManager getBluetoothManager() {
        return (BluetoothManager)getContext().getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * Null when not connected, when there is no GATT handle, or when the peer does not offer the
     * service.
     */
    private BluetoothGattService getCommunicationService() {
        if(!isConnected()) {
            return null;
        }
        if(getBluetoothGatt() == null) {
            return null;
        }
        return getBluetoothGatt().getService(COMMUNICATION_SERVICE_UUID);
    }

    /**
     * A null service yields null, which lets disableNotify skip its write when not connected.
     */
    private BluetoothGattCharacteristic getCommunicationCharateristic(BluetoothGattService commumicationService) {
        if(commumicationService == null) {
            return null;
        }
        return commumicationService.getCharacteristic(COMMUNICATION_CHARATERISTIC_UUID);
    }

    /**
     * Polls the callback's busy flag every 10 ms for up to 15 s. Once it clears, buffered callback
     * data is reset so the caller starts from empty data. Needs an existing callback, i.e. a prior
     * connect.
     */
    protected boolean waitNotBusy() {
        long iniWaitMs = 0;
        long totalWaitMs = 0;
        boolean timeout = false;

        iniWaitMs = System.currentTimeMillis();
        while (actuatorBluetoothGattCallback.isBusy() && !timeout) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {}
            totalWaitMs += 10;
            long timeMs = System.currentTimeMillis()-iniWaitMs;
            if(timeMs > 15 * 1000) {
                timeout = true;
            } else {
                timeout = false;
            }           
        }
        boolean ret = !actuatorBluetoothGattCallback.isBusy();
        if(ret) {
            if(totalWaitMs > 0) {
                logDebug(getTAG(), "waitNotBusy: NOT BUSY after ["+totalWaitMs+"] ms");
            }
            actuatorBluetoothGattCallback.resetData();
        } else {
            logDebug(getTAG(), "waitNotBusy: BUSY");
        }
        return ret;
    }

    /**
     * Waits up to 200 ms, in 5 ms steps, for the callback to be idle and to report a finished
     * write, then requires the bytes it reports to equal dataWrited. Returns false on timeout or
     * mismatch; callback data is reset in every case.
     */
    protected boolean waitWrite(byte[] dataWrited) {
        long iniWaitMs = System.currentTimeMillis();
        long totalWaitMs = 0;
        boolean timeout = false;
        while ((actuatorBluetoothGattCallback.isBusy() || !actuatorBluetoothGattCallback.isWrited()) && !timeout) {
            logDebug(getTAG(), "waitWrite...");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {}
            totalWaitMs += 5;
            long timeMs = System.currentTimeMillis()-iniWaitMs;
            if(timeMs > 200) {
                timeout = true;
            } else {
                timeout = false;
            }
        }
        boolean ret = actuatorBluetoothGattCallback.isWrited();
        if(ret) {
            byte[] datawritedCallback = actuatorBluetoothGattCallback.getWriteRawData();
            ret = Arrays.equals(dataWrited, datawritedCallback);
            
            logDebug(getTAG(), "waitWrite: writed correctly ["+CommonUtil.byteToHex(datawritedCallback)+"] after ["+totalWaitMs+"] ms");
        } else {
            logDebug(getTAG(), "waitWrite: NOT writed correctly");
        }
        actuatorBluetoothGattCallback.resetData();
        return ret;
    }

    /**
     * Each logging method writes to logcat only while isDebug() is true.
     */
    @Override
    public void logDebug(String tag, String msg) {
        if(isDebug()) {
            Log.d(tag, msg);
        }
    }

    @Override
    public void logWarning(String tag, String msg) {
        if(isDebug()) {
            Log.w(tag, msg);
        }
    }

    @Override
    public void logError(String tag, String msg) {
        if(isDebug()) {
            Log.e(tag, msg);
        }
    }

    @Override
    public void logError(String tag, String msg, Throwable tr) {
        if(isDebug()) {
            Log.e(tag, msg, tr);
        }
    }

    @Override
    public void logInfo(String tag, String msg) {
        if(isDebug()) {
            Log.i(tag, msg);
        }
    }

    /**
     * Both elapsed-time overloads log nothing and return null.
     */
    @Override
    public Long logDebugTimeElapsed(String tag, Long startTime, String msg) {
        return null;
    }

    @Override
    public Long logDebugTimeElapsed(String tag, String message) {
        return null;
    }
}
