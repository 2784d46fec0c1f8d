/*
 * Carries a BoundingBox and an int behind one default instance that lm_2.k registers at class
 * load, and answers p with that instance, new instances, or an ng_2 or vn_2 built on it.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ng_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class ImageResult extends lm_2 implements mn_2 {
   private BoundingBox boundingBox_;
   private int flags_;

   private static final ImageResult DEFAULT_INSTANCE = new ImageResult();

   // Dispatches the message runtime's operations by their ordinal.
   @Override
   public final Object p(int n, lm_2 object) {
      switch(n - 1) {
      case 0:
         // Returns the constant 1 without storing anything; the default branch below also changes
         // no state and returns null.
         return (byte)1;
      case 2:
         return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
         return new ImageResult();
      case 4:
         return new ng_2(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      lm_2.k(ImageResult.class, DEFAULT_INSTANCE);
   }
}
