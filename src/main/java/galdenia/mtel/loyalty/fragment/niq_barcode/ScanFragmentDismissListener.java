/*
 * Clears the scan step fragment's secondaryDialog field once that dialog is dismissed, so the
 * fragment stops holding a closed dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.DialogInterface;

public final class ScanFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final NIQScanStepFragment fragment;

    public ScanFragmentDismissListener(NIQScanStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        this.fragment.secondaryDialog = null;
    }
}
