/*
 * Callback that, for any error reported to the splash screen, reuses the activity's updateDialog
 * to show a fixed error message with one button that closes the screen.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 錯誤事件監聽 lambda
 * 頁面未結束時，以 updateDialog 顯示錯誤訊息，按鈕結束頁面
 */
public final class SplashErrorListener implements Function1<Exception, Unit> {

    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Exception it) {
        if (it != null) {
            it.getMessage();
        }

        // An activity that is already finishing gets no dialog.
        if (activity.isFinishing()) {
            return Unit.INSTANCE;
        }

        // When updateDialog is null, nothing is shown and the error is dropped.
        TwoButtonDialog dialog = activity.updateDialog;
        if (dialog != null) {
            String message = activity.getString(R.string.splash_error_message);
            // The text comes from splash_error_message, not from the exception, so every error
            // looks the same to the user.
            dialog.messageView.setText(message);
            dialog.setNegativeButton(
                    activity.getString(R.string.account_banned_confirm),
                    new SplashDismissDialogCallback(activity)
            );
            dialog.show();
        }

        return Unit.INSTANCE;
    }
}
