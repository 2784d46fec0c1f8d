/*
 * Reads a payment device's IV key over Bluetooth LE and hands it to the payment flow. The pay code
 * from the dialog's QR data is turned into bytes. The device named in the server's Bluetooth
 * params is found through the shared BleController singleton, and its code key is checked. A GATT
 * connection is then opened and the key requested in a format that depends on the peripheral
 * version. Every branch sets result, which maps to one of three states: failures are logged and
 * answered on the UI thread, while success stores the key in lastCode and posts the next server
 * request.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;

import com.secuxtech.secuxpaymentdevicendk.SecuXPaymentPeripheral;

import ble.BleController;
import ble.BleDevice;
import ble.GattConnector;
import ble.PaymentDeviceManager;
import common.ReceiveErrorRunnable;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_secux_bluetooth_params.BluetoothParamsInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class BluetoothIvKeyTask implements Runnable {
    public final BluetoothParamsCallback owner;
    public final BluetoothParamsInfo paramsInfo;
    public final com.google.gson.JsonObject request;

    public BluetoothIvKeyTask(BluetoothParamsCallback owner, BluetoothParamsInfo paramsInfo, com.google.gson.JsonObject request) {
        this.owner = owner;
        this.paramsInfo = paramsInfo;
        this.request = request;
    }

    @Override
    public void run() {
        BluetoothParamsCallback thiz = owner;
        BluetoothParamsInfo bluetoothParams = paramsInfo;
        com.google.gson.JsonObject requestParam = request;
        // Status codes for every result: 1 here means failure and success, declared below, is 0;
        // any other code, such as 2 for Bluetooth off, ends up as state 3.
        Integer failed = 1;

        // pay code: hex string to bytes
        String payCodeStr = thiz.dialog.qrCodeData.hexCode;
        // Decodes two hex digits per byte and needs an even-length string; for "0A1F" the first
        // pair gives 0 << 4 plus 10 = 10 and the second gives 1 << 4 plus 15 = 31.
        int len = payCodeStr.length();
        byte[] payCode = new byte[len / 2];
        Integer success = 0;
        for (int i = 0; i < len; i += 2) {
            int high = Character.digit(payCodeStr.charAt(i), 16) << 4;
            payCode[i / 2] = (byte) (Character.digit(payCodeStr.charAt(i + 1), 16) + high);
        }

        PaymentFragment dialog = thiz.dialog;
        PaymentDeviceManager ble = dialog.invoiceListener;
        Context context = dialog.context;
        int scanTimout = bluetoothParams.getScan_timeout();
        String devId = bluetoothParams.getDev_id();
        int rssi = bluetoothParams.getCheck_rssi();
        int timeout = bluetoothParams.getConnection_timeout();
        // Kept on the payment manager because newer devices get this value written back to them
        // after a successful read.
        ble.connectionTimeout = timeout;
        SystemClock.uptimeMillis();
        new Pair<>(new Pair<>(failed, "Unknown reason"), null);
        // The singleton needs a context and an adapter before scanDevice or the GATT connect below
        // can run; the connect step is skipped when the context is null.
        BleController.getInstance().context = context;
        BleController controller = BleController.getInstance();
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        controller.adapter = bluetoothManager.getAdapter();

        // Holds ((status, message), peripheral); the labeled block lets the Bluetooth-off case
        // jump straight to the outcome handling.
        Pair result;
        search: {
            BleDevice resultDevice;
            if (BleController.getInstance().scanning) {
                // A scan is already running: wait for the target device to show up in its list
                BleController gatronics = BleController.getInstance();
                ArrayList<BleDevice> devs = gatronics.devices;
                gatronics.targetDeviceId = devId;
                gatronics.device = null;
                gatronics.rssi = rssi;
                gatronics.connectionTimeout = timeout;
                Boolean foundDevice = Boolean.FALSE;
                resultDevice = null;
                // Polls every 100 ms for up to scan_timeout seconds, so a timeout of 5 gives at
                // most 50 checks of the list; MACs match ignoring case.
                for (int x = 0; x < scanTimout * 1000; x += 100) {
                    int size = devs.size();
                    for (int index = 0; index < size; index++) {
                        BleDevice bd2 = devs.get(index);
                        if (bd2.connectMac.compareToIgnoreCase(devId) == 0) {
                            foundDevice = Boolean.TRUE;
                            resultDevice = bd2;
                            break;
                        }
                    }
                    if (foundDevice) {
                        break;
                    }
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (resultDevice == null) {
                    String registered = "";
                    int size = devs.size();
                    for (int index = 0; index < size; index++) {
                        BleDevice bd2 = devs.get(index);
                        registered = new StringBuilder(registered).append(",").append(bd2.connectMac).toString();
                    }
                }
            } else {
                try {
                    resultDevice = BleController.getInstance().scanDevice(scanTimout, devId, rssi, timeout);
                } catch (NullPointerException e) {
                    // A NullPointerException from scanDevice is reported as status 2, which is
                    // neither success nor failure and so leads to the receive-error path.
                    result = new Pair<>(new Pair<>(2, "BLE is off"), null);
                    break search;
                }
            }

            if (resultDevice == null) {
                result = new Pair<>(new Pair<>(failed, "Can't find device"), null);
            } else if (!resultDevice.peripheral.isValidCodeKey(payCode)) {
                result = new Pair<>(new Pair<>(failed, "Invalid payment QRCode! QRCode is timeout!"), null);
            } else {
                String.valueOf(SystemClock.uptimeMillis());
                new Pair<>(new Pair<>(failed, "Unknown reason"), null);
                GattConnector connector = BleController.getInstance();
                BluetoothDevice bluetoothDevice = resultDevice.bluetoothDevice;
                if (connector.context != null) {
                    synchronized (GattConnector.LOCK) {
                        // Connect to GATT server and wait for the characteristics to be discovered.
                        SystemClock.uptimeMillis();
                        connector.device = bluetoothDevice;
                        connector.busy = false;
                        // Characteristics are cleared first so ones left from an earlier
                        // connection cannot pass the check after the wait.
                        connector.txCharacteristic = null;
                        connector.rxCharacteristic = null;
                        connector.gatt = bluetoothDevice.connectGatt(connector.context, false, connector.gattCallback);
                        // The wait is bounded by the scan timeout in seconds, e.g. 5 gives 5000
                        // ms; Object.wait returns earlier if something notifies LOCK.
                        long waitMillis = scanTimout * 1000;
                        try {
                            GattConnector.LOCK.wait(waitMillis);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Set after the wait whether or not the connection succeeded.
                connector.busy = true;
                // Both characteristics must have been found within the wait; otherwise the
                // connection counts as timed out.
                if (connector.rxCharacteristic != null && connector.txCharacteristic != null) {
                    String.valueOf(SystemClock.uptimeMillis());
                    byte[] responseData;
                    // Older peripherals reply with one leading byte that is dropped; an empty or
                    // one-byte reply counts as no data.
                    if (resultDevice.peripheral.isOldVersion) {
                        byte[] tempData = BleController.getInstance().sendCommand(resultDevice.advertisement);
                        if (tempData != null && tempData.length > 1) {
                            responseData = Arrays.copyOfRange(tempData, 1, tempData.length);
                        } else {
                            responseData = null;
                        }
                    } else {
                        byte[] manufacturerData = resultDevice.advertisement;
                        // Newer peripherals are sent the advertisement data under tag 226 and must
                        // echo that tag; a null reply gives code -1, a malformed one -2, and
                        // either leaves responseData null.
                        byte[] tempData = DeviceCommandPackets.send(manufacturerData, 226);
                        Pair response;
                        if (tempData == null) {
                            response = new Pair<>(-1, null);
                        } else if (tempData.length >= 3 && tempData[0] == (byte) 226
                                && tempData[1] >= 0 && tempData[1] <= tempData.length - 2) {
                            // Packet layout: tag, payload length, payload
                            byte dataLength = tempData[1];
                            // For {226, 3, a, b, c} the declared length 3 is within 5 - 2, so the
                            // payload is {a, b, c}; a declared length of 4 would have been
                            // rejected as -2.
                            byte[] payload = new byte[dataLength];
                            System.arraycopy(tempData, 2, payload, 0, dataLength);
                            response = new Pair<>(success, payload);
                        } else {
                            response = new Pair<>(-2, null);
                        }
                        responseData = (byte[]) response.second;
                    }

                    if (responseData != null && responseData.length > 0) {
                        SecuXPaymentPeripheral peripheral = resultDevice.peripheral;
                        if (peripheral.isValidPeripheralIvKey(responseData)) {
                            // The first four bytes of a valid reply are skipped; the rest is the
                            // key.
                            byte[] ivKeyData = Arrays.copyOfRange(responseData, 4, responseData.length);
                            String responseStr;
                            // Old versions report the key as upper-case hex, two digits per byte,
                            // e.g. {0x0a, 0xff} becomes "0AFF"; newer versions send it as text
                            // decoded with the platform charset.
                            if (peripheral.isOldVersion) {
                                StringBuilder sb = new StringBuilder("");
                                String hex;
                                if (ivKeyData != null && ivKeyData.length > 0) {
                                    for (int n = 0; n < ivKeyData.length; n++) {
                                        String stmp = Integer.toHexString(ivKeyData[n] & 0xFF);
                                        if (stmp.length() < 2) {
                                            sb.append(0);
                                        }
                                        sb.append(stmp);
                                    }
                                    hex = sb.toString();
                                } else {
                                    hex = null;
                                }
                                responseStr = hex.toUpperCase();
                            } else {
                                responseStr = new String(ivKeyData);
                            }
                            // Only this branch carries the peripheral, which the activation and
                            // version checks below need.
                            result = new Pair<>(new Pair<>(success, responseStr), peripheral);
                        } else {
                            result = new Pair<>(new Pair<>(failed, "Invalid ivKey"), null);
                        }
                    } else {
                        String.valueOf(SystemClock.uptimeMillis());
                        result = new Pair<>(new Pair<>(failed, "Receive data timeout"), null);
                    }
                } else {
                    SystemClock.uptimeMillis();
                    result = new Pair<>(new Pair<>(failed, "Connect with device timeout"), null);
                }
            }
        }

        Object status = ((Pair) result.first).first;
        Pair outcome;
        // Any non-success disconnects and keeps its own message; a success still fails if the
        // peripheral is not activated.
        if (status != success) {
            ble.disconnect();
            outcome = (Pair) result.first;
        } else if (status == success && !((SecuXPaymentPeripheral) result.second).isActivated()) {
            ble.disconnect();
            outcome = new Pair<>(failed, "Inactivated device!");
        } else if (!((SecuXPaymentPeripheral) result.second).isOldVersion) {
            // Newer devices get the connection timeout written back to them
            byte[] timeoutData = {(byte) ble.connectionTimeout};
            byte[] command = DeviceCommandPackets.pack(timeoutData, 9);
            DeviceCommandLogger.logHex(command);
            if (!BleController.getInstance().writeCommand(command)) {
                ble.disconnect();
                outcome = new Pair<>(failed, "Set connection timeout failed!");
            } else {
                outcome = (Pair) result.first;
            }
        } else {
            // Old peripherals skip the timeout write and keep the result unchanged.
            outcome = (Pair) result.first;
        }

        int state;
        // Status 0 maps to state 1, status 1 to state 2 and anything else, such as 2 from
        // Bluetooth off, to state 3.
        if (((Integer) outcome.first).equals(success)) {
            state = 1;
        } else if (((Integer) outcome.first).equals(failed)) {
            state = 2;
        } else {
            state = 3;
        }

        if (state != 1) {
            // Every failure is logged with the member id, device model, scan params and the final
            // status and message before a dialog is posted.
            AppPrefs.sendLog("memberId: " + AppPrefs.getMemberId(thiz.dialog.context)
                    + "\n\u88dd\u7f6e\u578b\u865f: " + Build.MODEL + "\ngetScan_timeout: " + bluetoothParams.getScan_timeout()
                    + "\ngetDev_id: " + bluetoothParams.getDev_id() + "\ndoGetIVKey first: " + outcome.first + "\ndoGetIVKey second: "
                    + (String) outcome.second);
            // State 2 shows the connect-failed dialog; state 3 goes to ReceiveErrorRunnable
            // instead.
            if (state == 2) {
                ((Activity) thiz.dialog.context).runOnUiThread(new ConnectFailedDialogTask(thiz, 1));
            } else {
                ((Activity) thiz.dialog.context).runOnUiThread(new ReceiveErrorRunnable(thiz, 2));
            }
        } else {
            PaymentFragment qrCodeDialog = thiz.dialog;
            // The key string is kept on the dialog, where SendCipherRequestTask and
            // RedeemOrRefreshTask read it as lastCode.
            qrCodeDialog.lastCode = (String) outcome.second;
            String qrCodeGylph = qrCodeDialog.qrCodeData.deviceCode;
            // Device codes of "C" followed by one or more digits, e.g. "C12", fetch a cipher
            // first; others, including a bare "C", go straight to the redeem request.
            if (Pattern.compile("[C][0-9]+").matcher(qrCodeGylph).matches()) {
                ((Activity) thiz.dialog.context).runOnUiThread(new SendCipherRequestTask(thiz, requestParam));
            } else {
                ((Activity) thiz.dialog.context).runOnUiThread(new RedeemOrRefreshTask(0, thiz, requestParam));
            }
        }
    }
}
