/*
 * Holds a float averageScore_, three long fields named for start, end and duration in
 * milliseconds, and an int sampleCount_, all starting at zero; the static initializer registers a
 * default instance through lm_2.k. p maps a 1-based index to byte 1, null, a vn_2 with a
 * five-entry array, a new instance, a gd_2 over the default, or the default.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.gd_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class TimingStatsMessage extends lm_2 implements mn_2 {
    private static final TimingStatsMessage DEFAULT_INSTANCE;
    private float averageScore_;
    /**
     * No code here derives this value from the start and end fields; each of the three is stored
     * on its own.
     */
    private long durationMillis_;
    private long endTimeMillis_;
    private int sampleCount_;
    private long startTimeMillis_;

    static {
        TimingStatsMessage defaultInstance = new TimingStatsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        lm_2.k(TimingStatsMessage.class, defaultInstance);
    }

    @Override  // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
    public final Object p(int methodIndex, lm_2 other) {
        // Example: p(4, null) hits case 3 and returns a fresh instance separate from
        // DEFAULT_INSTANCE, while p(6, null) returns the shared default itself; p(0, null) reaches
        // default and gives null.
        switch(methodIndex - 1) {
            case 0: {
                return ((byte)1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new vn_2(TimingStatsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new TimingStatsMessage();
            }

            case 4: {
                return new gd_2(TimingStatsMessage.DEFAULT_INSTANCE);
            }

            case 5: {
                return TimingStatsMessage.DEFAULT_INSTANCE;
            }

            default: {
                return null;
            }
        }
    }

}
