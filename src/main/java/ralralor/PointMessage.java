/*
 * Holds two int fields, x_ and y_, both starting at 0, and a default instance registered with
 * lm_2.k in the static initializer. p maps a 1-based index to byte 1, null, a vn_2 with a
 * two-entry array, a new instance, an id_2 over the default, or the default; other indices return
 * null.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.id_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class PointMessage extends lm_2
    implements mn_2 {
  private static final PointMessage DEFAULT_INSTANCE;
  private int x_;
  private int y_;

  static {
    PointMessage pointMessage = new PointMessage();
    DEFAULT_INSTANCE = pointMessage;
    lm_2.k(PointMessage.class, pointMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new PointMessage();
      case 4:
        return new id_2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
