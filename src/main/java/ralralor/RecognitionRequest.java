/*
 * Holds a ThresholdMessage and two ints behind a default instance registered with lm_2.k on class
 * load; p hands out that instance, new instances, an lg_2 around it, or a vn_2 built from it and a
 * four-entry array.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lg_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class RecognitionRequest extends lm_2 implements mn_2 {
   private ThresholdMessage image_;
   private int flags_;
   private int language_0_;

   private static final RecognitionRequest DEFAULT_INSTANCE = new RecognitionRequest();

   // Dispatches the message runtime's operations by their ordinal.
   @Override
   public final Object p(int n, lm_2 object) {
      switch(n - 1) {
      case 0:
         return (byte)1;
      case 2:
         // StatusVerifier.INSTANCE sits third in the array, so its a(n) test, which accepts only 0
         // and 1, goes to vn_2 with the other entries.
         return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifier.INSTANCE, ""});
      case 3:
         return new RecognitionRequest();
      case 4:
         return new lg_2(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      lm_2.k(RecognitionRequest.class, DEFAULT_INSTANCE);
   }
}
