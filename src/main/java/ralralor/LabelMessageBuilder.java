/*
 * Wraps a given instance by passing it to the gm_2 constructor and nothing else; LabelMessage.p
 * creates one for index 5.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.gm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;

public final class LabelMessageBuilder extends gm_2
    implements mn_2 {
  public LabelMessageBuilder(lm_2 defaultInstance) {
    super(defaultInstance);
  }

}
