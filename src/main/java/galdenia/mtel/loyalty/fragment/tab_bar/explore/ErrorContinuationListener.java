/*
 * Lottie failure listener that wakes a suspended coroutine when loading fails. It resumes the
 * coroutine with null rather than an exception, so the waiting code sees an absent composition
 * instead of a thrown error.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import com.airbnb.lottie.LottieListener;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ErrorContinuationListener<T> implements LottieListener {
    public final CancellableContinuationImpl continuation;

    public ErrorContinuationListener(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    // A load failure resumes the waiting coroutine with no result
    @Override
    public final void onResult(Object t) {
        this.continuation.resumeWith((Object) null);
    }
}
