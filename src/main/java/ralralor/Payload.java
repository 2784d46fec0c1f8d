/*
 * Pairs an int kind_ with an Object content_, plus a df_2 and an int, under one default instance
 * registered through lm_2.k at class load. Its p method answers with that instance, new instances,
 * an rg_2 wrapping it, or a vn_2 built from an array that ends in two class literals.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.df_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.rg_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class Payload extends lm_2 implements mn_2 {
    private static final Payload DEFAULT_INSTANCE = new Payload();
    private int kind_;
    /**
     * Typed as Object, so it can hold a value of any class; nothing in this class reads or writes
     * it directly.
     */
    private Object content_;
    private df_2 options_;
    private int flags_;

    public Payload() {
        // Sets the same 0 the field would hold anyway, so new instances and DEFAULT_INSTANCE all
        // start with kind_ at 0.
        this.kind_ = 0;
    }

    // Dispatches the message runtime's operations by their ordinal.
    @Override
    public final Object p(final int n, final lm_2 o) {
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new vn_2(Payload.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", t9_2.class, k6_2.class});
            }
            case 3: {
                return new Payload();
            }
            case 4: {
                return new rg_2(Payload.DEFAULT_INSTANCE);
            }
            case 5: {
                return Payload.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        lm_2.k(Payload.class, Payload.DEFAULT_INSTANCE);
    }
}
