/*
 * Click listener whose kind picks the action: kind 0 finishes a WebActivity, and any other kind
 * dismisses an InvoiceFilterPopup.
 */
package galdenia.mtel.loyalty.activity;

import android.view.View;

import app.popup.InvoiceFilterPopup;

/**
 * 點擊監聽：結束 WebActivity 或關閉彈出視窗。
 *
 * 以 kind 區分兩形態，呼叫端語意不變
 *   kind=0：WebActivity.finish()
 *   其他：InvoiceFilterPopup.dismiss()
 */
public final class WebCloseOrDismissListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * target must be a WebActivity when kind is 0 and an InvoiceFilterPopup otherwise; a mismatch
     * throws ClassCastException on click.
     */
    public WebCloseOrDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                WebActivity activity = (WebActivity) target;
                int defaultValue = activity.DEFAULT_FLAG;
                activity.finish();
                break;
            }
            default: {
                ((InvoiceFilterPopup) target).dismiss();
                break;
            }
        }
    }
}
