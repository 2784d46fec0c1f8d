/*
 * Accepts exactly the integers 0 through 4 through the om_2 method; ThresholdMessage places this
 * shared instance in the array its p builds.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.om_2;

public final class ValidityChecker implements om_2 {
  public static final ValidityChecker INSTANCE = new ValidityChecker();

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.om_2
  public final boolean a(int number) {
    return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
  }

}
