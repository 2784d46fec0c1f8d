/*
 * Answers the om_2 check with true for 0 and 2 only, so 1 is rejected, through one shared
 * instance.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.om_2;

public final class StateChecker implements om_2 {
  public static final StateChecker INSTANCE = new StateChecker();

  @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.om_2
  public final boolean a(int number) {
    return number == 0 || number == 2;
  }

}
