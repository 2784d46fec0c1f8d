/*
 * Kotlin no-argument callback with no side effects. It simply returns Unit.
 */
package galdenia.mtel.loyalty.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitInvoke implements Function0 {
    @Override
    public Object invoke() {
        int defaultCode = AuthenticationActivity.defaultCode;
        return Unit.INSTANCE;
    }
}
