/*
 * On confirm, clears the scan fragment's busy flag through setScanBusy(false) and then dismisses
 * the two-button dialog. The flag is cleared before the dismiss call.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

// 外部類別: ScanInvoiceFragment
public final class ScanInvoiceCancelAction extends ActionClickListener {
    // 引用外部 Fragment 實例
    public final ScanInvoiceFragment fragment;
    // 引用需要關閉的 Dialog 物件
    public final TwoButtonDialog dialog;

    // 建構子
    public ScanInvoiceCancelAction(ScanInvoiceFragment fragment, TwoButtonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * 當按鈕被點擊時呼叫此方法
     */
    @Override
    public final void onConfirmed() {
        // 將暫停旗標設為 false。
        this.fragment.setScanBusy(false);

        // 關閉 TwoButtonDialog。
        this.dialog.dismiss();
    }
}
