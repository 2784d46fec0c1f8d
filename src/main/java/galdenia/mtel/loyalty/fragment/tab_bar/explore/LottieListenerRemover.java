package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import com.airbnb.lottie.h_2;
import com.airbnb.lottie.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LottieListenerRemover implements Function1 {
    public final ContinuationResultListener listener;
    public final ErrorContinuationListener continuation;
    public final l0_2<h_2> task;

    public LottieListenerRemover(l0_2 lottieTask, ContinuationResultListener continuationResultListener, ErrorContinuationListener errorContinuationListener) {
        this.task = lottieTask;
        this.listener = continuationResultListener;
        this.continuation = errorContinuationListener;
    }

    @Override
    public final Object invoke(Object obj) {
        l0_2<h_2> lottieTask = this.task;
        ContinuationResultListener continuationResultListener = this.listener;
        // The success listener is removed while the task's monitor is held. After that, the
        // failure listener is handed to d. The callback always returns Unit, whatever argument it
        // receives.
        synchronized (lottieTask) {
            lottieTask.a.remove(continuationResultListener);
        }
        lottieTask.d(this.continuation);
        return Unit.INSTANCE;
    }
}
