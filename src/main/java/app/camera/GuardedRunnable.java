/*
 * Runs the wrapped task only if the owning GuardedExecutor's running flag is still unset at run
 * time; otherwise the task is dropped without notice.
 */
package app.camera;

public final class GuardedRunnable implements Runnable {
    public final GuardedExecutor owner;
    public final Runnable task;

    public GuardedRunnable(GuardedExecutor guardedExecutor, Runnable runnable) {
        this.owner = guardedExecutor;
        this.task = runnable;
    }

    @Override
    public final void run() {
        if (!this.owner.running.get()) {
            this.task.run();
        }
    }
}
