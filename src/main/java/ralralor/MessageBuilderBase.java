/*
 * A gm_2 subclass that also implements mn_2; the constructor taking an lm_2 forwards it to gm_2
 * unchanged and is the only constructor here that can return normally.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.gm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;

import java.util.Objects;

public final class MessageBuilderBase extends gm_2
    implements mn_2 {
  public MessageBuilderBase() {
    // Always throws a NullPointerException.
    super(Objects.requireNonNull((lm_2) null));
  }

  public MessageBuilderBase(lm_2 defaultInstance) {
    super(defaultInstance);
  }

}
