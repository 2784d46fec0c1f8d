/*
 * Dismiss listener that clears dialogShowing on the scan invoice fragment when its dialog closes,
 * so the fragment may show another dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

public final class ScanInvoiceDialogResetListener implements DialogInterface.OnDismissListener {
    public final ScanInvoiceFragment fragment;

    public ScanInvoiceDialogResetListener(ScanInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.dialogShowing = false;
    }
}
