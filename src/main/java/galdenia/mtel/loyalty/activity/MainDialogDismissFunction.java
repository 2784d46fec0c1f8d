/*
 * Dismiss callback that MainExceptionObserver passes to handleErrorDialog: it closes the
 * AlertDialog it is given and returns null.
 */
package galdenia.mtel.loyalty.activity;

import android.app.AlertDialog;

import kotlin.jvm.functions.Function1;

/**
 * 「關閉錯誤對話框」lambda（MainActivity 使用）
 *
 * - 參數：android.app.AlertDialog（錯誤對話框）
 * - 動作：dismiss()
 * - 回傳：null
 */
public final class MainDialogDismissFunction implements Function1<AlertDialog, Object> {

    @Override
    public Object invoke(AlertDialog it) {
        int defaultFlag = MainActivity.ZERO_CODE;
        it.dismiss();
        return null;
    }
}
