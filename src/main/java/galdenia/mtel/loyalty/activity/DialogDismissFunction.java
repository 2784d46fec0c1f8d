/*
 * Function handed to handleErrorDialog by ApiErrorObserver; it receives the error AlertDialog,
 * dismisses it and returns null as its result.
 */
package galdenia.mtel.loyalty.activity;

import android.app.AlertDialog;

import kotlin.jvm.functions.Function1;

/**
 * 「關閉錯誤對話框」lambda
 *
 * - 參數：android.app.AlertDialog（錯誤對話框）
 * - 動作：dismiss()
 * - 回傳：null
 */
public final class DialogDismissFunction implements Function1<AlertDialog, Object> {

    @Override
    public Object invoke(AlertDialog it) {
        int default_value = BaseActivity.DEFAULT_VALUE;
        it.dismiss();
        return null;
    }
}
