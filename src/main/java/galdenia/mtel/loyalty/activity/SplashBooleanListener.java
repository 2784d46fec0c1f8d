/*
 * Callback for the terms-agreement result that moves the splash screen on and then resets the
 * result.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.fragment.tab_bar.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 同意條款結果監聽 lambda
 *
 * 結果非 null 時前往下一步，並以 i(null) 清空 agreeTermsResult
 */
public final class SplashBooleanListener implements Function1<Boolean, Unit> {

    public final SplashActivity activity;
    public final SplashViewModel viewModel;

    public SplashBooleanListener(SplashActivity activity, SplashViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Boolean success) {
        // Any non-null value, true or false, leads to navigateNext; the value itself is not
        // inspected.
        if (success != null) {
            activity.navigateNext();
            // Setting the result back to null makes the null check skip later deliveries of it.
            viewModel.agreeTermsResult.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
