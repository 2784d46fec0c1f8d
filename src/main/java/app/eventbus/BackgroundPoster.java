package app.eventbus;

import com.android.billingclient.api.d0_2;

import java.util.logging.Level;

/**
 * Runnable that drains its queue, passing each post to eventBus.c. It first polls with c(); when
 * that yields nothing it retries b() while holding this poster's monitor. It clears handlerActive
 * and returns only if that second try is also empty.
 */
public final class BackgroundPoster implements Runnable {
    public final EventBus eventBus;
    public final d0_2 queue;

    public volatile boolean handlerActive;

    public BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        this.queue = new d0_2();
    }

    @Override
    public void run() {
        try {
            while (true) {
                PendingPost pendingPost = queue.c();
                if (pendingPost == null) {
                    synchronized (this) {
                        pendingPost = queue.b();
                        if (pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventBus.c(pendingPost);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the loop with a warning through eventBus.p; the finally block
            // still clears handlerActive.
            eventBus.p.b(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            handlerActive = false;
        }
    }
}
