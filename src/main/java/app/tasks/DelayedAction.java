package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.Task;

/**
 * Runs a Kotlin lambda as an OkHttp Task under the given tag.
 */
public final class DelayedAction extends Task {

    public final Function0<Unit> action;

    public DelayedAction(String tag, Function0 action) {
        super(tag, true);
        this.action = action;
    }

    @Override
    public long runOnce() {
        action.invoke();
        return -1;
    }
}
