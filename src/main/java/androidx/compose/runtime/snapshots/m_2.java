package androidx.compose.runtime.snapshots;

import android.util.Log;

/**
 * Logs a payment device command as hex digits (own class, filed under this package by the
 * shrinker); {0x09, 0x01, 0x2C} is logged as "09012C".
 */
public final class m_2 {

    public static String b(byte[] data) {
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
