/*
 * Combines a jd_2 header_, two list fields items_ and extras_, and an int flags_, with a default
 * instance passed to lm_2.k at class load. For index 3, p's vn_2 carries a six-entry array that
 * names kf_2.class and ra_2.class; index 5 returns a bf_2 over the default and index 6 the default
 * itself, while indices 1 and 2 give byte 1 and null.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bf_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jd_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kf_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ra_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.un_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class ResultEnvelope extends lm_2
    implements mn_2 {
  private static final ResultEnvelope DEFAULT_INSTANCE;
  /**
   * Has no initializer, so it starts null.
   */
  private jd_2 header_;
  private sm_2 items_ = un_2.d;
  private int flags_;
  /**
   * Field initializers run in declaration order, so items_ already holds un_2.d here and extras_
   * starts as that same object. Moving this line above items_ would not compile, because the
   * initializer reads items_ by simple name.
   */
  private sm_2 extras_ = items_;

  static {
    ResultEnvelope resultEnvelope = new ResultEnvelope();
    DEFAULT_INSTANCE = resultEnvelope;
    lm_2.k(ResultEnvelope.class, resultEnvelope);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", kf_2.class, "", ra_2.class});
      case 3:
        return new ResultEnvelope();
      case 4:
        return new bf_2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
