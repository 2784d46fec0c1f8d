/*
 * Runs when the close button of the transfer page's 4100 dialog is pressed, passing the transfer
 * fragment's activity to AppPrefs.sendEmptyRequest; it returns null because Function0 needs a
 * result.
 */
package app.account.transfer;

import galdenia.mtel.loyalty.method.api.AppPrefs;

import kotlin.jvm.functions.Function0;

public final class ErrorDismissAction implements Function0 {
    public final AccountTransferPageCallback callback;

    public ErrorDismissAction(AccountTransferPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        AppPrefs.sendEmptyRequest(callback.fragment.activity);
        return null;
    }
}
