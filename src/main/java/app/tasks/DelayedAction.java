package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin lambda as a DelayedTask under the given tag.
 */
public final class DelayedAction extends DelayedTask {

    public final Function0<Unit> action;

    public DelayedAction(String tag, Function0 action) {
        super(tag);
        this.action = action;
    }

    @Override
    public long run() {
        action.invoke();
        return -1;
    }
}
