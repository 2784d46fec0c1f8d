/*
 * Dismiss listener that ends the scan invoice fragment's busy state by calling setScanBusy(false)
 * once its dialog is dismissed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

public final class ScanInvoiceBusyResetListener implements DialogInterface.OnDismissListener {
    public final ScanInvoiceFragment fragment;

    public ScanInvoiceBusyResetListener(ScanInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setScanBusy(false);
    }
}
