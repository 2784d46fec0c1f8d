/*
 * Holds flags_ plus minLevel_ and maxLevel_, which start at 1 and 5, and registers a default
 * instance with lm_2.k at class load. For index 3, its p method builds a vn_2 whose array includes
 * ValidityChecker.INSTANCE; it returns a we_2 over the default for index 5 and the default itself
 * for index 6.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.we_2;

public final class ThresholdMessage extends lm_2
    implements mn_2 {
  private static final ThresholdMessage DEFAULT_INSTANCE;
  private int flags_;
  private int minLevel_ = 1;
  private int maxLevel_ = 5;

  static {
    ThresholdMessage thresholdMessage = new ThresholdMessage();
    DEFAULT_INSTANCE = thresholdMessage;
    lm_2.k(ThresholdMessage.class, thresholdMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // ValidityChecker.INSTANCE, placed third in this array, accepts only 0 through 4.
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ValidityChecker.INSTANCE, ""});
      case 3:
        return new ThresholdMessage();
      case 4:
        return new we_2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
