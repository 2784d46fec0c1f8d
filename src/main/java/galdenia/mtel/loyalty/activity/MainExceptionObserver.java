/*
 * Observer that shows an error dialog for each non-null exception from the main view model and
 * then clears that error.
 */
package galdenia.mtel.loyalty.activity;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

/**
 * 錯誤觀察者
 *
 * 收到例外時顯示錯誤對話框，並以 l(null) 清空 errorEvent
 */
public final class MainExceptionObserver implements Observer<Exception> {

    public final MainActivity activity;

    public MainExceptionObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Exception e) {
        int defaultFlag = MainActivity.ZERO_CODE;

        if (e != null) {
            ExtensionKt.handleErrorDialog(
                    e,
                    activity.instance,
                    new MainDialogDismissFunction()
            );
            // Posting null clears the value so the same exception is not shown again if the
            // LiveData redelivers it; the null update itself is ignored by the check above.
            activity.mainViewModel._error.postValue(null);
        }
    }
}
