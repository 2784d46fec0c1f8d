/*
 * Dialog action whose confirmation calls startDecoding on the scan fragment; nothing else is
 * changed here.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class ScanInvoiceRetryAction extends ActionClickListener {
    // 外部實例：ScanInvoiceFragment 物件
    public final ScanInvoiceFragment fragment;

    // 建構子：傳入 ScanInvoiceFragment 實例
    public ScanInvoiceRetryAction(ScanInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 當按鈕被點擊時呼叫此方法。
     */
    @Override
    public final void onConfirmed() {
        this.fragment.startDecoding();
    }
}
