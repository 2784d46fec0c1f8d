/*
 * Holds one GATT link to a payment device and trades commands over it. When the link connects, the
 * callback starts service discovery. Discovery takes the writable characteristic as tx and the
 * notifying one as rx, and turns on rx notifications. A disconnect closes the link and clears
 * both. sendCommand writes through tx while holding LOCK, then waits on LOCK until a notification
 * on rx stores the reply and wakes it. Each callback that changes the link also notifies LOCK, and
 * PaymentDeviceManager locks the same static object when it tears the link down.
 */
package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;

/**
 * GATT link to one payment device: finds its write (tx) and notify (rx) characteristics and
 * exchanges one command and reply at a time. LOCK is notified when the link is ready, drops, or a
 * reply arrives.
 */
public class GattConnector {
    /**
     * Static, so every instance and PaymentDeviceManager share one monitor. Any notifyAll on it
     * ends whatever wait is under way, not only a reply.
     */
    public static final Object LOCK = new Object();
    /**
     * The standard Client Characteristic Configuration descriptor. Writing the enable value to it
     * asks the device to send notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public Context context;
    public BluetoothDevice device;
    public BluetoothGatt gatt;
    public boolean busy;
    public BluetoothGattCharacteristic txCharacteristic;
    public BluetoothGattCharacteristic rxCharacteristic;
    public int connectionTimeout;
    /**
     * Set only under LOCK, by onCharacteristicChanged, and cleared by sendCommand before each
     * write.
     */
    private byte[] reply;

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (LOCK) {
                    // Closing and clearing under LOCK lets a waiting sendCommand wake to a cleared
                    // link. Reply is untouched here, so a drop during the wait returns null unless
                    // a reply had already come.
                    g.close();
                    gatt = null;
                    txCharacteristic = null;
                    rxCharacteristic = null;
                    LOCK.notifyAll();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    // The first writable characteristic becomes tx. Because of the else-if, a
                    // characteristic that can both write and notify is taken as tx only, so rx
                    // must be a different one.
                    if (txCharacteristic == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        txCharacteristic = c;
                    } else if (rxCharacteristic == null && (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        rxCharacteristic = c;
                        g.setCharacteristicNotification(c, true);
                        BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
                        if (d != null) {
                            d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            g.writeDescriptor(d);
                        }
                    }
                }
            }
            // Wakes a waiter even when no tx or rx was found, so callers must check those fields
            // after waking.
            synchronized (LOCK) {
                LOCK.notifyAll();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            synchronized (LOCK) {
                reply = c.getValue();
                LOCK.notifyAll();
            }
        }
    };

    public boolean writeCommand(byte[] command) {
        if (gatt == null || txCharacteristic == null) {
            return false;
        }
        txCharacteristic.setValue(command);
        // Returns false when there is no link or tx yet, or when the platform does not accept the
        // write.
        return gatt.writeCharacteristic(txCharacteristic);
    }

    /** Sends a command and waits up to connectionTimeout seconds for the reply; null when none came. */
    public byte[] sendCommand(byte[] command) {
        synchronized (LOCK) {
            // Cleared before writing, so a reply left over from an earlier command is never
            // returned.
            reply = null;
            if (!writeCommand(command)) {
                return null;
            }
            try {
                // Converts seconds to milliseconds, so 5 gives 5000 ms. A timeout of 0 makes wait
                // block until some notifyAll on LOCK.
                LOCK.wait(connectionTimeout * 1000L);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and whatever reply holds at that moment is
                // returned.
                e.printStackTrace();
            }
            return reply;
        }
    }
}
