/*
 * Dismiss listener that clears the activity's progressDialog field, so code that checks that field
 * for null, such as PostCardDialogObserver, can create a new dialog afterwards.
 */
package galdenia.mtel.loyalty.activity;

import android.content.DialogInterface;

/**
 * 對話框關閉監聽
 *
 * 對話框關閉時將暫存參照清空（progressDialog = null）。
 */
public final class ExternalDialogDismissListener implements DialogInterface.OnDismissListener {

    public final BaseActivity activity;

    public ExternalDialogDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.progressDialog = null;
    }
}
