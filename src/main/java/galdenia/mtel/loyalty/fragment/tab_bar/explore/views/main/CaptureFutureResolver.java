/*
 * Adapts one stored target object to three callback interfaces. Each method casts target to the
 * type it needs, so an instance works only for the method that matches the object it was built
 * with.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import q.k0_2;
import q.n0_2;

import y.h0_2;

public final class CaptureFutureResolver implements SwipeRefreshLayout.e_2, b0.a_2, CallbackToFutureAdapter.Resolver {
    public final Object target;

    public CaptureFutureResolver(Object obj) {
        this.target = obj;
    }

    @Override
    public final ge.b_2 apply(Object obj) {
        n0_2.g_2 holder = (n0_2.g_2) this.target;
        long nanos = n0_2.g_2.f;
        ScheduledExecutorService scheduledExecutorService = holder.c;
        final q.s_2 sessionConfigUpdater = holder.a;
        final androidx.fragment.app.n_2 listener = new androidx.fragment.app.n_2();
        // The static duration n0_2.g_2.f is read as nanoseconds and truncated to whole
        // milliseconds, e.g. 1,500,000 ns gives 1 ms.
        final long millis = TimeUnit.NANOSECONDS.toMillis(nanos);
        final n0_2.f_2 request = new n0_2.f_2(listener);
        // The request is passed to k before the k0_2 task is registered on its future, and that
        // task runs on the updater's own executor.
        sessionConfigUpdater.k(request);
        k0_2 listenerTask = new k0_2(sessionConfigUpdater, request);
        SequentialExecutor executor = sessionConfigUpdater.c;
        CallbackToFutureAdapter.c_2 future = request.b;
        future.b.g(listenerTask, executor);
        // The returned future wraps the request's future together with the scheduler and the
        // millisecond value.
        return CallbackToFutureAdapter.getFuture(new b0.h_2(future, scheduledExecutorService, millis));
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((h0_2) this.target).e = completer;
        // The completer is kept in field e of the h0_2 target, and the returned string serves only
        // as a debug label for the adapter's future.
        return "CaptureCompleteFuture";
    }
}
