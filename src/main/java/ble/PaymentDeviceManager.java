package ble;

import android.util.Pair;

/**
 * The payment device session a payment dialog holds: the link timeout from the server's Bluetooth
 * parameters, the byte helper its requests use, and the verification of an encrypted transaction
 * over the GATT link that BleController keeps open.
 */
public class PaymentDeviceManager {
    public Object cipher;
    public int connectionTimeout;

    /**
     * Sends the encrypted transaction to the device and reads its reply. first is 0 when the device
     * accepted it (second holds the rest of the reply), 1 when it refused it or sent nothing, and -1
     * when there is no link to send over.
     */
    public Pair<Integer, String> verify(byte[] encrypted) {
        BleController controller = BleController.getInstance();
        if (controller.gatt == null || controller.txCharacteristic == null) {
            return new Pair<>(-1, "Device not connected");
        }
        controller.connectionTimeout = connectionTimeout;
        byte[] reply = controller.sendCommand(encrypted);
        if (reply == null || reply.length == 0) {
            return new Pair<>(1, "Receive data timeout");
        }
        if (reply[0] != 0) {
            return new Pair<>(1, "Verification failed: " + (reply[0] & 0xFF));
        }
        return new Pair<>(0, new String(reply, 1, reply.length - 1));
    }

    /** Drops the session after a refused verification, so the next payment starts a new link. */
    public void reset() {
        disconnect();
    }

    public void disconnect() {
        BleController controller = BleController.getInstance();
        synchronized (GattConnector.LOCK) {
            if (controller.gatt != null) {
                controller.gatt.disconnect();
                controller.gatt.close();
                controller.gatt = null;
            }
            controller.txCharacteristic = null;
            controller.rxCharacteristic = null;
            controller.busy = false;
        }
    }
}
