/*
 * An hm_2 subclass with two constructors; only the one taking an lm_2 can complete, passing that
 * instance straight to the hm_2 constructor.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;

import java.util.Objects;

public final class MessageBase extends hm_2 {
  public MessageBase() {
    // Always throws a NullPointerException.
    super(Objects.requireNonNull((lm_2) null));
  }

  public MessageBase(lm_2 defaultInstance) {
    super(defaultInstance);
  }

}
