/*
 * Cleanup callback that detaches a success listener and a failure listener from a Lottie loading
 * task. Both listeners resume the same coroutine continuation. Removing them stops the task from
 * holding on to them, and through them the continuation, after the wait is over. The argument
 * passed to invoke is ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LottieListenerRemover implements Function1 {
    public final ContinuationResultListener listener;
    public final ErrorContinuationListener continuation;
    public final LottieTask<LottieComposition> task;

    public LottieListenerRemover(LottieTask lottieTask, ContinuationResultListener continuationResultListener, ErrorContinuationListener errorContinuationListener) {
        this.task = lottieTask;
        this.listener = continuationResultListener;
        this.continuation = errorContinuationListener;
    }

    @Override
    public final Object invoke(Object obj) {
        LottieTask<LottieComposition> lottieTask = this.task;
        ContinuationResultListener continuationResultListener = this.listener;
        lottieTask.removeListener(continuationResultListener);
        // Both listeners must be removed, because either one left attached could still fire and
        // try to resume the continuation later.
        lottieTask.removeFailureListener(this.continuation);
        return Unit.INSTANCE;
    }
}
