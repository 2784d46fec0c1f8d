/*
 * Groups three object fields, config_, feature_ and options_, of types rb_2, vb_2 and tb_2, with
 * an int flags_, and registers a default instance through lm_2.k in its static initializer. p
 * dispatches on a 1-based index: 1 gives byte 1, 3 builds a vn_2 from the default and a four-entry
 * array, 4 a new instance, 5 a qd_2 over the default, and 6 the default.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.qd_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.rb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.tb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class ModelConfigMessage extends lm_2
    implements mn_2 {
  private static final ModelConfigMessage DEFAULT_INSTANCE;
  /**
   * None of the object fields has an initializer, so each starts null in every new instance.
   */
  private rb_2 config_;
  private vb_2 feature_;
  private int flags_;
  private tb_2 options_;

  static {
    ModelConfigMessage modelConfigMessage = new ModelConfigMessage();
    DEFAULT_INSTANCE = modelConfigMessage;
    lm_2.k(ModelConfigMessage.class, modelConfigMessage);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    // Index 2 or any index outside 1 to 6 returns null.
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
      case 3:
        return new ModelConfigMessage();
      case 4:
        return new qd_2(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

}
