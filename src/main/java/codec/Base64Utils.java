package codec;

import android.util.Base64;

/**
 * Base64 of the encrypted payloads: standard alphabet with padding and no line breaks; decoding also takes
 * line breaks.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
