/*
 * Carries a boolean enabled_, a String label_ and an int revision_, and the static initializer
 * builds the default instance and registers it with lm_2.k. p maps a 1-based index to a constant
 * byte, null, a vn_2 with a three-entry array, a new instance, an ee_2 wrapper over the default,
 * or the default.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ee_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class FlagTextMessage extends lm_2
    implements mn_2 {
  private static final FlagTextMessage DEFAULT_INSTANCE;
  private boolean enabled_;
  /**
   * Initialized to a non-null string, so a new instance does not hold null here.
   */
  private String label_ = "";
  private int revision_;

  static {
    FlagTextMessage flagTextMessage = new FlagTextMessage();
    DEFAULT_INSTANCE = flagTextMessage;
    lm_2.k(FlagTextMessage.class, flagTextMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    // Indices 1 through 6 reach cases 0 through 5; anything else returns null.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(
            DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
        return new FlagTextMessage();
      case 4:
        return new ee_2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
