/*
 * Gathers an int flags_, an l9_2 geometry_, a gh_2 metadata_, a String text_ and three list
 * fields, lines_, words_ and symbols_, with a default instance registered through lm_2.k on class
 * load. p maps a 1-based index to byte 1, null, a vn_2 built from a seven-entry array, a new
 * instance, a FlagTextMessageBuilder over the default, or the default.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.gh_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mn_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sm_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.un_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vn_2;

public final class TextRecognitionResult extends lm_2
    implements mn_2 {
  private static final TextRecognitionResult DEFAULT_INSTANCE;
  private int flags_;
  /**
   * geometry_ and metadata_ have no initializer and start null.
   */
  private l9_2 geometry_;
  private gh_2 metadata_;
  private String text_ = "";
  private sm_2 lines_ = un_2.d;
  /**
   * words_ copies lines_ and symbols_ copies words_, so all three fields start pointing at the
   * single un_2.d object. This order is needed, since reading a later field here by simple name
   * would not compile.
   */
  private sm_2 words_ = lines_;
  private sm_2 symbols_ = words_;

  static {
    TextRecognitionResult textRecognitionResult = new TextRecognitionResult();
    DEFAULT_INSTANCE = textRecognitionResult;
    lm_2.k(TextRecognitionResult.class, textRecognitionResult);
  }

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.lm_2
  public final Object p(int methodIndex, lm_2 other) {
    switch (methodIndex - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new vn_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
      case 3:
        return new TextRecognitionResult();
      case 4:
        return new FlagTextMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
