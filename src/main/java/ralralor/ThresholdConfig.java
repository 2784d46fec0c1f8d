/*
 * Holds ten numeric and boolean fields under one default instance that lm_2.k registers at class
 * load, and the constructor gives most of them non-zero starting values. DEFAULT_INSTANCE and
 * every new instance from case 3 of p run the same constructor, so they all begin with those
 * values. The p method also returns a yd_2 around the default and a vn_2 built from an
 * eleven-entry array.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.yd_2;

public final class ThresholdConfig extends lm_2 implements mn_2 {
    private static final ThresholdConfig DEFAULT_INSTANCE = new ThresholdConfig();
    private int maxResults_;
    private float minConfidence_;
    private int minSize_;
    private float scale_;
    private int mode_;
    private int flags_;
    private boolean useAngle_;
    private float overlap_;
    private float scoreThreshold_;
    private boolean enableNms_;

    public ThresholdConfig() {
        // The constructor leaves out scale_ and flags_, so they keep 0.0f and 0, while maxResults_
        // starts at -1 rather than 0.
        this.maxResults_ = -1;
        this.minConfidence_ = 0.3f;
        this.minSize_ = 5;
        this.overlap_ = 0.5f;
        this.mode_ = 1;
        this.useAngle_ = true;
        this.scoreThreshold_ = 0.85f;
        this.enableNms_ = true;
    }

    // Dispatches the message runtime's operations by their ordinal.
    @Override
    public final Object p(final int n, final lm_2 o) {
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // LevelVerifier.INSTANCE is the seventh of the eleven entries, and its test
                // accepts 0, 1 and 2.
                return new vn_2(ThresholdConfig.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", LevelVerifier.INSTANCE, "", "", "", ""});
            }
            case 3: {
                return new ThresholdConfig();
            }
            case 4: {
                return new yd_2(ThresholdConfig.DEFAULT_INSTANCE);
            }
            case 5: {
                return ThresholdConfig.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        lm_2.k(ThresholdConfig.class, ThresholdConfig.DEFAULT_INSTANCE);
    }
}
