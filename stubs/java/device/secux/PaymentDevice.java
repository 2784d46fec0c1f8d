// Stand-in for a store's SecuX payment device (a BLE peripheral, which can't be had here). It advertises its
// manufacturer data (tag-length-value as SecuXPaymentPeripheral reads it: version 2, activated, its code key),
// offers one GATT service with a write (tx) and a notify (rx) characteristic, and answers each write on its own
// thread, as a radio would:
//   {226, n, its advertisement}  -> {226, m, first 4 bytes of the code key + a new IV key of 16 hex digits};
//   {9, 1, t}                    -> nothing (the link timeout, t seconds, is kept);
//   a transaction                -> {0} + the transaction number when it decrypts (AES-CBC/PKCS5 in the device key,
//                                   the issued IV key as IV) and names that IV key, which is then used up; else {1}.
// The device key is shared with the backend stand-in, which makes the transaction (seed "u25_secux"). A host
// links the device to a GATT connection with link(), whose callback the connection then calls in place of the app's.
package device.secux;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PaymentDevice {
    public final String address;
    public final BluetoothGattService service =
            new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    /** The transactions it accepted ("number code"), and the link timeout the app set. */
    public final List<String> accepted = new CopyOnWriteArrayList<>();
    public volatile int linkTimeout;
    private final byte[] key;
    private final byte[] codeKey;
    private final BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(
            UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    private final SecureRandom random = new SecureRandom();
    private String ivKey;

    public PaymentDevice(String address, byte[] key, byte[] codeKey) {
        this.address = address;
        this.key = key;
        this.codeKey = codeKey;
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(rx);
    }

    /** The manufacturer data: {1, 1, version 2}, {2, 1, activated}, {3, n, code key}. */
    public byte[] advertisement() {
        byte[] ad = new byte[8 + codeKey.length];
        System.arraycopy(new byte[]{1, 1, 2, 2, 1, 1, 3, (byte) codeKey.length}, 0, ad, 0, 8);
        System.arraycopy(codeKey, 0, ad, 8, codeKey.length);
        return ad;
    }

    /** The advertising packet: one manufacturer-specific structure under company id 0xFFFF (the test id). */
    public byte[] scanRecord() {
        byte[] ad = advertisement();
        byte[] record = new byte[4 + ad.length];
        System.arraycopy(new byte[]{(byte) (3 + ad.length), (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}, 0, record, 0, 4);
        System.arraycopy(ad, 0, record, 4, ad.length);
        return record;
    }

    public BluetoothGattCallback link(BluetoothGatt gatt, BluetoothGattCallback app) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                byte[] answer = answer(c.getValue());
                if (answer == null) return;
                new Thread(() -> {
                    synchronized (rx) {
                        rx.setValue(answer);
                        app.onCharacteristicChanged(gatt, rx);
                    }
                }).start();
            }
        };
    }

    synchronized byte[] answer(byte[] command) {
        if (command.length >= 2 && (command[0] & 0xFF) == 226
                && Arrays.equals(Arrays.copyOfRange(command, 2, command.length), advertisement())) {
            StringBuilder iv = new StringBuilder();
            for (int i = 0; i < 16; i++) iv.append(Character.forDigit(random.nextInt(16), 16));
            ivKey = iv.toString().toUpperCase();
            byte[] reply = new byte[2 + 4 + 16];
            reply[0] = (byte) 226;
            reply[1] = 20;
            System.arraycopy(codeKey, 0, reply, 2, 4);
            System.arraycopy(ivKey.getBytes(StandardCharsets.US_ASCII), 0, reply, 6, 16);
            return reply;
        }
        if (command.length == 3 && command[0] == 9 && command[1] == 1) {
            linkTimeout = command[2] & 0xFF;
            return null;
        }
        try {
            if (ivKey == null) return new byte[]{1};
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(ivKey.getBytes(StandardCharsets.US_ASCII)));
            JSONObject transaction = new JSONObject(new String(cipher.doFinal(command), StandardCharsets.UTF_8));
            if (!ivKey.equals(transaction.getString("iv_key"))) return new byte[]{1};
            ivKey = null;
            String number = String.valueOf(transaction.getInt("redeem_secux_no"));
            accepted.add(number + " " + transaction.getString("code"));
            byte[] digits = number.getBytes(StandardCharsets.US_ASCII);
            byte[] reply = new byte[1 + digits.length];
            System.arraycopy(digits, 0, reply, 1, digits.length);
            return reply;
        } catch (Exception e) {
            return new byte[]{1};
        }
    }
}
