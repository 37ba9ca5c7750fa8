/*
 * Collects Bluetooth LE scan results that arrive in batches into a map keyed by device address,
 * while single results are only logged and failures go straight to the base class. Callers look up
 * the stored result for a device and parse its raw scan record into advertising structures with
 * ADPayloadParser; clean empties the map between scans.
 */
package com.dranolix.mobile.app.device.discovering;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.dranolix.mobile.app.log.Logable;
import com.neovisionaries.bluetooth.ble.advertising.ADPayloadParser;
import com.neovisionaries.bluetooth.ble.advertising.ADStructure;

import java.util.HashMap;
import java.util.List;

public class BleScanCallback extends ScanCallback{

    private static final String TAG = "BleScanCallback";

    private final HashMap<String, ScanResult> scanResults;
    private final Logable logable;

    public BleScanCallback(Logable logable) {
        this.logable = logable;
        this.scanResults = new HashMap<>();
    }

    @Override
    public void onScanResult(int callbackType, ScanResult scanResult) {
        super.onScanResult(callbackType, scanResult);
        logable.logDebug(TAG, "onScanResult: callbackType: "+callbackType+
                " scanResult: "+scanResult);

    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        logable.logDebug(TAG, "onBatchScanResults: count: "+results.size());
        for (ScanResult result : results) {
            String deviceAddress = result.getDevice().getAddress();
            // Keeps the first result seen for each address, so later batches do not replace its
            // RSSI or scan record until clean is called.
            if (!this.scanResults.containsKey(deviceAddress)) {
                this.scanResults.put(deviceAddress, result);
            }

        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
    }

    /**
     * Returns the internal map itself, so callers see later additions and the effect of clean.
     */
    public HashMap<String, ScanResult> getScanResults() {
        return scanResults;
    }
    
    public ScanResult getScanResult(BluetoothDevice device){
        if (device == null) {
            return null;
        }
        return getScanResults().get(device.getAddress());
    }
    
    public List<ADStructure> getAdvertisingData(BluetoothDevice device){
        ScanResult scanResult = this.getScanResult(device);
        if (scanResult == null) {
            return null;
        }
        byte[] scanRecord = scanResult.getScanRecord().getBytes();
        return ADPayloadParser.getInstance().parse(scanRecord);
    }

    public void clean(){
        this.scanResults.clear();
    }
}
