/*
 * Defines a message class with one list field, classes_, and a static default instance that is
 * registered through lm_2.k when the class loads. Its p method maps a 1-based index to one of six
 * results: a constant byte, null, a vn_2 built from the default instance and ClassListEntry.class,
 * a new empty instance, a dd_2 over the default, or the default itself.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.dd_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.un_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class ClassListMessage extends lm_2
    implements mn_2 {
  private static final ClassListMessage DEFAULT_INSTANCE;
  /**
   * Every new instance starts by pointing at the same static un_2.d object rather than one of its
   * own.
   */
  private sm_2 classes_ = un_2.d;

  static {
    ClassListMessage classListMessage = new ClassListMessage();
    DEFAULT_INSTANCE = classListMessage;
    lm_2.k(ClassListMessage.class, classListMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    // Subtracting 1 makes index 1 land on case 0, so indices 1 through 6 have cases; any other
    // value, such as 0 or 7, falls to default and returns null.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", ClassListEntry.class});
      case 3:
        return new ClassListMessage();
      case 4:
        return new dd_2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
