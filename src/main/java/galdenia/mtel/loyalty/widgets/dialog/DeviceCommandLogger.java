package galdenia.mtel.loyalty.widgets.dialog;

import android.util.Log;

/**
 * Logs a payment device command as hex digits; {0x09, 0x01, 0x2C} is logged as "09012C".
 */
public final class DeviceCommandLogger {

    public static String logHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte value : data) {
                sb.append(String.format("%02X", value & 0xFF));
            }
        }
        String hex = sb.toString();
        Log.d("PaymentDevice", "command " + hex);
        return hex;
    }
}
