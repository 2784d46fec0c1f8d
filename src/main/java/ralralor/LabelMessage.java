/*
 * Holds a boolean enabled_, an int flags_, a String text_ and a list values_, with a default
 * instance registered through lm_2.k at class load. Its p method dispatches on a 1-based index:
 * index 3 builds a vn_2 from a four-entry array, index 5 returns a LabelMessageBuilder over the
 * default instance, and index 6 returns the default. ClassRefMessage names this class in its own
 * vn_2 array.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.un_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class LabelMessage extends lm_2
    implements mn_2 {
  private static final LabelMessage DEFAULT_INSTANCE;
  private boolean enabled_;
  private int flags_;
  private String text_ = "";
  /**
   * All new instances share the static un_2.d object here at first.
   */
  private sm_2 values_ = un_2.d;

  static {
    LabelMessage labelMessage = new LabelMessage();
    DEFAULT_INSTANCE = labelMessage;
    lm_2.k(LabelMessage.class, labelMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3:
        return new LabelMessage();
      case 4:
        return new LabelMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
