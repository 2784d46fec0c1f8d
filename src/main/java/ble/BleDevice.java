package ble;

import android.bluetooth.BluetoothDevice;

import com.secuxtech.secuxpaymentdevicendk.SecuXPaymentPeripheral;

/**
 * A payment device seen in a BLE scan: its address, signal, manufacturer data and the peripheral
 * parsed from that data.
 */
public final class BleDevice {
    public final BluetoothDevice bluetoothDevice;
    public final String connectMac;
    public final int rssi;
    public final byte[] advertisement;
    public final SecuXPaymentPeripheral peripheral;

    public BleDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] advertisement) {
        this.bluetoothDevice = bluetoothDevice;
        this.connectMac = bluetoothDevice.getAddress();
        this.rssi = rssi;
        this.advertisement = advertisement;
        this.peripheral = new SecuXPaymentPeripheral(advertisement);
    }
}
