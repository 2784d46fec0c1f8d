/*
 * No-op Function0 that returns Unit, for callers that need a callback but no action.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
