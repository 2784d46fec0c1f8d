/*
 * Adds nothing to gm_2: its one constructor forwards the given lm_2 message to the superclass
 * unchanged.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.gm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;

public final class RequestBuilder extends gm_2 implements mn_2 {
   public RequestBuilder(lm_2 message) {
      super(message);
   }
}
