package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieComposition;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationResultListener<T> implements LottieListener {
    public final CancellableContinuationImpl continuation;

    public ContinuationResultListener(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onResult(Object t) {
        // Resumes the waiting coroutine with the result cast to LottieComposition; a continuation accepts only
        // one resume.
        this.continuation.resumeWith((LottieComposition) t);
    }
}
