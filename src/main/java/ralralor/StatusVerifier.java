/*
 * Accepts only 0 and 1; RecognitionRequest puts its INSTANCE in the array it hands to vn_2.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.om_2;

public final class StatusVerifier implements om_2 {
    public static final StatusVerifier INSTANCE = new StatusVerifier();

    @Override
    public final boolean a(int n) {
        return (n == 0 || n == 1) ? true : false;
    }
}
