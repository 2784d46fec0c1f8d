package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

// 外部類別: EditInvoiceFragment
// 這個類別實作了 DialogInterface.OnDismissListener 介面
public final class EditInvoiceDismissListener implements DialogInterface.OnDismissListener {
    // 引用外部 Fragment 實例
    public final EditInvoiceFragment fragment;

    // 建構子
    public EditInvoiceDismissListener(EditInvoiceFragment fragment) {
        // Any dismiss, user or programmatic, nulls errorDialog. A non-null value means that dialog
        // is still undismissed.
        this.fragment = fragment;
    }

    /**
     * 當 Dialog 被關閉時呼叫此方法
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // 將外部 Fragment 中對 Dialog 的引用設為 null。
        this.fragment.errorDialog = null;
    }
}
