/*
 * On a Throwable result, runs the fragment's fallbackAction if one is set, otherwise does nothing.
 * The field is read at that moment, so an action assigned after this listener was built still
 * runs.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import com.airbnb.lottie.LottieListener;


import java.util.Objects;

public final class LottieErrorListener implements LottieListener<Throwable> {
    public final FullScreenLottieFragment fragment;

    public LottieErrorListener(FullScreenLottieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Throwable t) {
        Throwable it = t;
        Objects.toString(it);
        kotlin.jvm.functions.Function0<kotlin.Unit> fallback;
        if ((fallback = this.fragment.fallbackAction) != null) {
            fallback.invoke();
        }
    }
}
