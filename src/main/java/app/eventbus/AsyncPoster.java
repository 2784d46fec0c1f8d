package app.eventbus;

import com.android.billingclient.api.d0_2;

/**
 * Runnable that hands exactly one post, taken from its queue with b(), to eventBus.c. It throws
 * IllegalStateException when b() yields none.
 */
public final class AsyncPoster implements Runnable {
    public final EventBus eventBus;
    public final d0_2 queue;

    public AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        this.queue = new d0_2();
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.b();
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.c(pendingPost);
    }
}
