/*
 * Dismiss listener that calls setScanBusy(false) on the scan invoice fragment when its dialog
 * closes, so the busy state ends with the dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

public final class ScanInvoiceBusyClearListener implements DialogInterface.OnDismissListener {
    public final ScanInvoiceFragment fragment;

    public ScanInvoiceBusyClearListener(ScanInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setScanBusy(false);
    }
}
