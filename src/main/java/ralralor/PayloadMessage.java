/*
 * Keeps a memoizedIsInitialized byte that p both reads and writes, unlike the other message
 * classes here. It also holds a list items_, an int state_ and an untyped payload_, and it
 * registers a default instance with lm_2.k when the class loads. For index 3, p's vn_2 names
 * d2_2.class; index 5 gives a kd_2 and index 6 the default.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.d2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kd_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.un_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class PayloadMessage extends lm_2
    implements mn_2 {
  private static final PayloadMessage DEFAULT_INSTANCE;
  /**
   * Starts at 2; the default branch of p only ever stores 0 or 1, so 2 remains only until that
   * branch runs.
   */
  private byte memoizedIsInitialized = 2;
  private sm_2 items_ = un_2.d;
  private int state_ = 0;
  private Object payload_;

  static {
    PayloadMessage payloadMessage = new PayloadMessage();
    DEFAULT_INSTANCE = payloadMessage;
    lm_2.k(PayloadMessage.class, payloadMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    // Index 2 has no case of its own here, so it falls to the default branch along with indices
    // such as 0 or 7.
    switch (methodIndex - 1) {
      case 0:
        return Byte.valueOf(memoizedIsInitialized);
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", d2_2.class});
      case 3:
        return new PayloadMessage();
      case 4:
        return new kd_2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Example: p(2, null) stores 0, after which p(1, x) returns 0; passing any non-null other
        // stores 1 instead. Every call that reaches this branch overwrites the byte, out-of-range
        // indices included.
        memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
