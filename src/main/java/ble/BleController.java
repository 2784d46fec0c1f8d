package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * The app's single BLE scanner and GATT link to payment devices.
 */
public final class BleController extends GattConnector {
    private static final BleController INSTANCE = new BleController();

    public BluetoothAdapter adapter;
    public volatile boolean scanning;
    public final ArrayList<BleDevice> devices = new ArrayList<>();
    public String targetDeviceId;
    public int rssi;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            SparseArray<byte[]> data = record != null ? record.getManufacturerSpecificData() : null;
            // Devices weaker than the required signal or without manufacturer data are skipped.
            if (data == null || data.size() == 0 || result.getRssi() < rssi) {
                return;
            }
            synchronized (devices) {
                for (BleDevice d : devices) {
                    if (d.connectMac.equalsIgnoreCase(result.getDevice().getAddress())) {
                        return;
                    }
                }
                devices.add(new BleDevice(result.getDevice(), result.getRssi(), data.valueAt(0)));
            }
        }
    };

    public static BleController getInstance() {
        return INSTANCE;
    }

    /**
     * Scans for up to scanTimeout seconds until the device with the given address is seen; null
     * when it was not found. With Bluetooth off the scanner is null and this throws
     * NullPointerException.
     */
    public BleDevice scanDevice(int scanTimeout, String devId, int rssi, int timeout) {
        this.targetDeviceId = devId;
        this.rssi = rssi;
        this.connectionTimeout = timeout;
        synchronized (devices) {
            devices.clear();
        }
        adapter.getBluetoothLeScanner().startScan(scanCallback);
        scanning = true;
        try {
            for (int waited = 0; waited < scanTimeout * 1000; waited += 100) {
                synchronized (devices) {
                    for (BleDevice d : devices) {
                        if (d.connectMac.equalsIgnoreCase(devId)) {
                            return d;
                        }
                    }
                }
                Thread.sleep(100L);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            scanning = false;
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        return null;
    }
}
