/*
 * Close action for the deletion page's error dialog on codes other than 2000 and 4100. It starts
 * SplashActivity from the deletion fragment's activity, then asks the application object to finish
 * its open activities. It returns null because Function0 needs a result.
 */
package app.account.transfer;

import android.content.Intent;

import base.BaseFragment;

import galdenia.mtel.loyalty.activity.SplashActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;

import kotlin.jvm.functions.Function0;

public final class SplashRedirectAction implements Function0 {
    public final AccountDeletePageCallback callback;

    public SplashRedirectAction(AccountDeletePageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        BaseFragment fragment = callback.fragment;
        fragment.activity.startActivity(new Intent(fragment.activity, SplashActivity.class));
        ((InvoiceMonsterApplication) fragment.activity.getApplicationContext()).finishAnyActivities();
        return null;
    }
}
