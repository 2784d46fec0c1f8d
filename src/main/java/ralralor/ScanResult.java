/*
 * Stores a za_2, two ints and a LotteryClickListener under one default instance registered with
 * lm_2.k at load time; p returns that instance, new instances, a ud_2 built on it, or a vn_2 built
 * from a five-entry array.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ud_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.za_2;

public final class ScanResult extends lm_2 implements mn_2 {
   private za_2 format_;
   private int flags_;
   private int confidenceLevel_;
   private LotteryClickListener geometry_;

   private static final ScanResult DEFAULT_INSTANCE = new ScanResult();

   // Dispatches the message runtime's operations by their ordinal.
   @Override
   public final Object p(int n, lm_2 object) {
      switch(n - 1) {
      case 0:
         return (byte)1;
      case 2:
         // FormatVerifier.INSTANCE is the third entry, so its a(n) test, which accepts only 0 and
         // 1, goes to vn_2 with the others.
         return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", FormatVerifier.INSTANCE, "", ""});
      case 3:
         return new ScanResult();
      case 4:
         return new ud_2(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      lm_2.k(ScanResult.class, DEFAULT_INSTANCE);
   }
}
