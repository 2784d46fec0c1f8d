/*
 * Has the same shape as ClassListMessage: one classes_ field starting at un_2.d, a default
 * instance registered with lm_2.k at class load, and a p switch over a 1-based index. It differs
 * in naming LabelMessage.class in its vn_2 array and in returning a ClassListMessageBuilder, not a
 * dd_2, for index 5.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.un_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class ClassRefMessage extends lm_2
    implements mn_2 {
  private static final ClassRefMessage DEFAULT_INSTANCE;
  private sm_2 classes_ = un_2.d;

  static {
    ClassRefMessage classRefMessage = new ClassRefMessage();
    DEFAULT_INSTANCE = classRefMessage;
    lm_2.k(ClassRefMessage.class, classRefMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    // Index 5 lands on case 4; any index outside 1 to 6 gives null.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", LabelMessage.class});
      case 3:
        return new ClassRefMessage();
      case 4:
        return new ClassListMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
