/*
 * Accepts only 0 and 1; for example a(1) is true and a(2) is false.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.om_2;

public final class ModeVerifier implements om_2 {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    @Override
    public final boolean a(final int n) {
        return n == 0 || n == 1;
    }

}
