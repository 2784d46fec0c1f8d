/*
 * Holds a single sm_2 field under one default instance registered through lm_2.k at class load.
 * The constructor seeds that field from un_2.d. The p method returns the default instance, new
 * instances, an lf_2 around the default, or a vn_2 whose array pairs one string with
 * TextSource.class.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lf_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.un_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class ResultList extends lm_2 implements mn_2 {
    private static final ResultList DEFAULT_INSTANCE = new ResultList();
    private sm_2 entries_;

    public ResultList() {
        // Every instance, DEFAULT_INSTANCE included, starts with the same un_2.d reference instead
        // of Java's null default for the field.
        this.entries_ = un_2.d;
    }

    // Dispatches the message runtime's operations by their ordinal.
    @Override
    public final Object p(final int n, final lm_2 o) {
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new vn_2(ResultList.DEFAULT_INSTANCE, "", new Object[]{"", TextSource.class});
            }
            case 3: {
                return new ResultList();
            }
            case 4: {
                return new lf_2(ResultList.DEFAULT_INSTANCE);
            }
            case 5: {
                return ResultList.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        lm_2.k(ResultList.class, ResultList.DEFAULT_INSTANCE);
    }
}
