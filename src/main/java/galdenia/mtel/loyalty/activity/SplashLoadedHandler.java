/*
 * One-argument callback for SplashActivity. When it receives true, it calls navigateNext and then
 * sets the view model's termsAgreed value to null.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashLoadedHandler implements Function1 {
    public final SplashActivity activity;
    public final SplashViewModel viewModel;

    public SplashLoadedHandler(SplashActivity activity, SplashViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p0) {
        Boolean loaded = (Boolean)p0;
        int defaultCode = SplashActivity.ZERO;
        // A null or false argument does nothing. The Boolean cast throws ClassCastException for
        // any other type.
        if (loaded != null && loaded) {
            this.activity.navigateNext();
            this.viewModel.termsAgreed.setValue(null);
        }

        return Unit.INSTANCE;
    }
}
