/*
 * Dismiss listener that resets the scan invoice fragment's dialogShowing flag to false once the
 * dialog it is attached to is dismissed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

public final class ScanInvoiceDialogFalseListener implements DialogInterface.OnDismissListener {
    public final ScanInvoiceFragment fragment;

    public ScanInvoiceDialogFalseListener(ScanInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.dialogShowing = false;
    }
}
