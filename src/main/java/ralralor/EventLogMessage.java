/*
 * Defines a message class with an int flags_, a long timestampMillis_ and a list field values_,
 * plus a default instance registered through lm_2.k when the class loads. The p method turns a
 * 1-based index into one of six results: a constant byte 1, null, a vn_2 built from the default
 * and a three-entry array, a new instance, an md_2 over the default, or the default itself.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.md_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.un_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class EventLogMessage extends lm_2
    implements mn_2 {
  private static final EventLogMessage DEFAULT_INSTANCE;
  private int flags_;
  private long timestampMillis_;
  /**
   * Each new instance begins with the shared static un_2.d object in this field.
   */
  private sm_2 values_ = un_2.d;

  static {
    EventLogMessage eventLogMessage = new EventLogMessage();
    DEFAULT_INSTANCE = eventLogMessage;
    lm_2.k(EventLogMessage.class, eventLogMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    // Out-of-range indices such as 0 or 7 fall to default and return null.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
        return new EventLogMessage();
      case 4:
        return new md_2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
