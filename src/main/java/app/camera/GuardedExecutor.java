package app.camera;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards tasks to the delegate until the flag is set; tasks are also skipped
 * if the flag gets set before they run.
 */
public final class GuardedExecutor implements Executor {
    public final AtomicBoolean running = new AtomicBoolean();
    public final Executor delegate;

    public GuardedExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(final Runnable runnable) {
        // Once running is set, tasks are dropped here and never reach the delegate.
        if (!this.running.get()) {
            this.delegate.execute(new GuardedRunnable(this, runnable));
        }
    }
}
