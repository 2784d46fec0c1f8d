/*
 * Adapts a three-argument Kotlin function to the adapter's onPositionOffsetChange callback, which
 * is read at each call.
 */
package app.explore.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PositionAndOffsetListener implements Function3 {
    public final ExploreAdapter owner;

    public PositionAndOffsetListener(ExploreAdapter exploreAdapter) {
        this.owner = exploreAdapter;
    }

    @Override
    public final Object invoke(Object first, Object second, Object offset) {
        Function3 callback = this.owner.onPositionOffsetChange;
        // With no callback set, the call does nothing and still returns Unit.
        if (callback != null) {
            callback.invoke((Integer) first, (Integer) second, (Float) offset);
        }
        return Unit.INSTANCE;
    }
}
