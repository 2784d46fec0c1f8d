package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

// 外部類別: ScanInvoiceFragment
// 這個類別實作了 DialogInterface.OnDismissListener 介面
public final class ScanInvoiceDismissListener implements DialogInterface.OnDismissListener {
    // 引用外部 Fragment 實例
    public final ScanInvoiceFragment fragment;

    // 建構子
    public ScanInvoiceDismissListener(ScanInvoiceFragment fragment) {
        // Any dismiss, user or programmatic, resets isDialogShowing, so the flag tracks whether
        // the dialog is on screen.
        this.fragment = fragment;
    }

    /**
     * 當 Dialog 被關閉時呼叫此方法
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // 執行狀態清理：將 Fragment 內部的 dialog 狀態旗標設為 false。
        this.fragment.dialogShowing = false;
    }
}
