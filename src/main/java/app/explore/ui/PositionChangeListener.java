/*
 * Forwards two Integer arguments to the adapter's onPositionChange callback, which is read at each
 * call.
 */
package app.explore.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionChangeListener implements Function2 {
    public final ExploreAdapter owner;

    public PositionChangeListener(ExploreAdapter exploreAdapter) {
        this.owner = exploreAdapter;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Function2 callback = this.owner.onPositionChange;
        // A null callback makes this a no-op; Unit is returned either way.
        if (callback != null) {
            callback.invoke((Integer) first, (Integer) second);
        }
        return Unit.INSTANCE;
    }
}
