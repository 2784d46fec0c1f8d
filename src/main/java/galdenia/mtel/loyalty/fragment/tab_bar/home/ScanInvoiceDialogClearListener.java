/*
 * Dismiss listener that sets the scan invoice fragment's dialogShowing flag to false when its
 * dialog closes, recording that no dialog is up.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

public final class ScanInvoiceDialogClearListener implements DialogInterface.OnDismissListener {
    public final ScanInvoiceFragment fragment;

    public ScanInvoiceDialogClearListener(ScanInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.dialogShowing = false;
    }
}
