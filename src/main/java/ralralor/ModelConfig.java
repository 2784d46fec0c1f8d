/*
 * Groups seven object fields, a boolean and an int under one default instance, which the static
 * block registers through lm_2.k. The p method returns that instance, new instances, a pf_2
 * wrapping it, or a vn_2 built from a nine-entry array.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pf_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class ModelConfig extends lm_2 implements mn_2 {
    /**
     * Declared before the static block, so it is already built when lm_2.k receives it, since
     * static initializers run in textual order.
     */
    private static final ModelConfig DEFAULT_INSTANCE = new ModelConfig();
    private CarrierApplyCancelListener inputSpec_;
    private AuthKeyRepository quantization_;
    private boolean useGpu_;
    private ClassRefMessage runtime_;
    private PointMessage labels_;
    private OkClickListener preprocess_;
    private ClassListMessage outputSpec_;
    private CarrierApplyConfirmListener postprocess_;
    private int flags_;

    // Dispatches the message runtime's operations by their ordinal.
    @Override
    public final Object p(final int n, final lm_2 o) {
        // Subtracting 1 gives zero-based cases: n = 1 yields the constant 1, n = 4 a new
        // ModelConfig, n = 6 the shared default, while n = 2 has no case and returns null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new vn_2(ModelConfig.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            }
            case 3: {
                return new ModelConfig();
            }
            case 4: {
                return new pf_2(ModelConfig.DEFAULT_INSTANCE);
            }
            case 5: {
                return ModelConfig.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        lm_2.k(ModelConfig.class, ModelConfig.DEFAULT_INSTANCE);
    }
}
