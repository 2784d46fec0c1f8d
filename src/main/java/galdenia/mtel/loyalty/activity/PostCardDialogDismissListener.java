/*
 * Dismiss listener attached by PostCardDialogObserver that sets progressDialog back to null,
 * letting the next postcard data open a fresh share dialog.
 */
package galdenia.mtel.loyalty.activity;

import android.content.DialogInterface;

/**
 * 明信片對話框關閉監聽
 *
 * 對話框關閉時將暫存參照清空（progressDialog = null）。
 */
public final class PostCardDialogDismissListener implements DialogInterface.OnDismissListener {

    public final BaseActivity activity;

    public PostCardDialogDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.progressDialog = null;
    }
}
