/*
 * Holds five fields behind one shared default instance, registered with lm_2.k when the class
 * loads, and answers p with that instance, new instances, an sd_2 or vn_2 built around it, or a
 * stored byte.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fi_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.og_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sd_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class DetectorOptions extends lm_2 implements mn_2 {
   private boolean enabled_;
   private String text_ = "";
   private og_2 header_;
   private fi_2 metadata_;
   private int flags_;
   /**
    * Starts at 2, a value the default branch of p never writes; case 0 returns whatever is stored.
    */
   private byte memoizedIsInitialized = 2;

   private static final DetectorOptions DEFAULT_INSTANCE = new DetectorOptions();

   // Dispatches the message runtime's operations by their ordinal.
   @Override
   public final Object p(int n, lm_2 object) {
      switch(n - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 2:
         return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
      case 3:
         return new DetectorOptions();
      case 4:
         return new sd_2(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         // Reached for n equal to 2 and for any n outside 1 to 6: a null argument stores 0, any
         // other argument stores 1.
         this.memoizedIsInitialized = (byte)(object == null ? 0 : 1);
         return null;
      }
   }

   static {
      lm_2.k(DetectorOptions.class, DEFAULT_INSTANCE);
   }
}
