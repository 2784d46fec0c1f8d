/*
 * Calls every registered UpdateListener, on the main thread only: the main looper's thread is
 * cached in ThreadHolder.worker on first use, and a call from any other thread throws before a
 * listener runs.
 */
package app.inject;

import android.os.Looper;

import app.threads.ThreadHolder;

import lifecycle.UpdateNotifier;

import listener.UpdateListener;

import java.util.HashSet;

public final class MainThreadNotifier implements UpdateNotifier {

    /**
     * A HashSet, so a listener added twice is called once and the order of calls is unspecified.
     */
    public final HashSet<UpdateListener> listeners = new HashSet<>();

    public void notifyListeners() {
        if (ThreadHolder.worker == null) {
            ThreadHolder.worker = Looper.getMainLooper().getThread();
        }

        if (Thread.currentThread() != ThreadHolder.worker) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }

        for (final var listener : listeners) {
            listener.onUpdate();
        }
    }
}
