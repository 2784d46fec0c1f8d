/*
 * Dismiss listener that clears the scan invoice fragment's dialogShowing flag and then shows the
 * first-scan tutorial for the stored invoice info.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

public final class ScanInvoiceDismissThenCallback implements DialogInterface.OnDismissListener {
    public final ScanInvoiceFragment fragment;
    public final ScanInvInfo info;

    public ScanInvoiceDismissThenCallback(ScanInvoiceFragment scanInvoiceFragment, ScanInvInfo scanInvoiceInfo) {
        this.fragment = scanInvoiceFragment;
        this.info = scanInvoiceInfo;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ScanInvoiceFragment scanInvoiceFragment = this.fragment;
        // The flag is cleared before the tutorial call, so showFirstScanTutorial runs with
        // dialogShowing already false.
        scanInvoiceFragment.dialogShowing = false;
        scanInvoiceFragment.showFirstScanTutorial(this.info);
    }
}
