/*
 * Accepts only the ints 0 and 1; ScanResult passes its INSTANCE in the array it gives to vn_2.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.om_2;

public final class FormatVerifier implements om_2 {
   public static final FormatVerifier INSTANCE = new FormatVerifier();

   @Override
   public final boolean a(int n) {
      if (n == 0) {
          return true;
      }
      return n == 1 ;
   }

}
