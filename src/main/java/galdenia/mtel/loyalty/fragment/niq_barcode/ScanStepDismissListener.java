/*
 * When the dialog it listens to is dismissed, sets the scan step fragment's messageDialog field to
 * null.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.DialogInterface;

public final class ScanStepDismissListener implements DialogInterface.OnDismissListener {
    public final NIQScanStepFragment fragment;

    public ScanStepDismissListener(NIQScanStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.messageDialog = null;
    }
}
