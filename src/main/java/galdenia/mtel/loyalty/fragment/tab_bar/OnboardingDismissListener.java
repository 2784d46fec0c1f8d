/*
 * When the dialog held in moreOnBoardingDialog closes, it saves a completion flag in the app's
 * private shared preferences. It then runs the BannerLoadAction callback and clears that
 * reference.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class OnboardingDismissListener implements DialogInterface.OnDismissListener {

    public final NewHomeFragment fragment;
    public final BannerLoadAction callback;

    public OnboardingDismissListener(NewHomeFragment fragment, BannerLoadAction callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        NewHomeFragment fragment = this.fragment;
        FragmentActivity context = fragment.hostActivity;
        // A missing host activity skips only the preference write; the callback and cleanup still
        // run.
        if (context != null) {
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("IS_COMPLETE_MORE_V2_ON_BOARDING", true).apply();
        }
        callback.invoke();
        fragment.moreOnBoardingDialog = null;
    }
}
