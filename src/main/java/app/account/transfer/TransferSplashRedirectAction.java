/*
 * Close action for the transfer page's error dialog on codes other than 2000 and 4100. It launches
 * SplashActivity from the transfer fragment's activity and then has the application object finish
 * its open activities. It returns null because Function0 needs a result.
 */
package app.account.transfer;

import android.content.Intent;

import base.BaseFragment;

import galdenia.mtel.loyalty.activity.SplashActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;

import kotlin.jvm.functions.Function0;

public final class TransferSplashRedirectAction implements Function0 {
    public final AccountTransferPageCallback callback;

    public TransferSplashRedirectAction(AccountTransferPageCallback callback) {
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
