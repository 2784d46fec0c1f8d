/*
 * Watches an ExceptionInfo stream and turns errors raised by a lottery fetch into an error dialog
 * on the owning activity. Null updates and every other error type are dropped, and
 * DialogDismissFunction supplies the dialog's dismiss handling.
 */
package galdenia.mtel.loyalty.activity;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.ExceptionInfo;
import galdenia.mtel.loyalty.retrofit.api.FetchLotteryAction;

/**
 * 錯誤結果觀察者
 *
 * 僅在 errorType 為 FetchLotteryAction 時顯示錯誤對話框，其他情況忽略
 */
public final class ApiErrorObserver implements Observer<ExceptionInfo> {

    public final BaseActivity activity;

    public ApiErrorObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ExceptionInfo info) {
        int defaultValue = BaseActivity.DEFAULT_VALUE;
        if (info == null) {
            return;
        }

        // The instanceof check alone decides which errors surface, so errors from any other action
        // pass through without a dialog.
        if (info.errorType instanceof FetchLotteryAction) {
            ExtensionKt.handleErrorDialog(
                    info.errorStatus,
                    activity.instance,
                    new DialogDismissFunction()
            );
        }
    }
}
