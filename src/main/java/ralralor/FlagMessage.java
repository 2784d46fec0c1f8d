/*
 * Holds a boolean enabled_ and an int flags_, with a default instance created and passed to lm_2.k
 * in the static initializer. Its p method selects by 1-based index among a constant byte, null, a
 * vn_2 over the default with a two-entry array, a new instance, an ef_2 wrapper, or the default.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ef_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class FlagMessage extends lm_2
    implements mn_2 {
  private static final FlagMessage DEFAULT_INSTANCE;
  private boolean enabled_;
  private int flags_;

  static {
    FlagMessage flagMessage = new FlagMessage();
    DEFAULT_INSTANCE = flagMessage;
    lm_2.k(FlagMessage.class, flagMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    // Index 3 becomes case 2 and yields the vn_2; indices outside 1 to 6 return null.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new FlagMessage();
      case 4:
        return new ef_2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
