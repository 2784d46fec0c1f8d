/*
 * Answers the om_2 check with true for 0 and 1 only, through one shared static instance.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.om_2;

public final class BinaryStateChecker implements om_2 {
  public static final BinaryStateChecker INSTANCE = new BinaryStateChecker();

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.om_2
  public final boolean a(int number) {
    // Negative values and any value of 2 or more give false.
    return number == 0 || number == 1;
  }

}
