/*
 * One click listener type whose behavior is picked by kind: kind 0 dismisses an AppCompat
 * AlertDialog, and any other kind finishes the Activity behind a CompleteInvoiceAdapter.
 */
package galdenia.mtel.loyalty.activity;

import android.app.Activity;
import android.view.View;

import adapters.CompleteInvoiceAdapter;

/**
 * 點擊監聽：關閉對話框 或 結束 Activity
 *
 * 內部用 kind 區分實作：
 *   kind=0：dialog.dismiss()
 *   其他：將 CompleteInvoiceAdapter 的 context 視為 Activity 並 finish()
 */
public final class ClickDismissOrFinishListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * target must match kind: an AlertDialog for 0 and a CompleteInvoiceAdapter otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public ClickDismissOrFinishListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                int defaultFlag = MonsterSettingActivity.DEFAULT_FLAG;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                dialog.dismiss();
                break;
            }
            default: {
                // (context as Activity).finish()
                CompleteInvoiceAdapter adapter = (CompleteInvoiceAdapter) target;
                // The adapter's context has to be an Activity; an application or other
                // non-activity context fails this cast.
                Activity activity = (Activity) adapter.context;
                activity.finish();
                break;
            }
        }
    }
}
