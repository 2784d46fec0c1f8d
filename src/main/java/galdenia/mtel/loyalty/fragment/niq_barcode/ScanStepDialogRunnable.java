/*
 * Shows the dialog for choosing between two barcode analyzer results. Without a context it resets
 * the scan state instead. Otherwise it unbinds the camera, builds a BarcodeSelectionDialog with a
 * NIQScanResultHandler and a ScanStepCleanupAction over the same two results, stores it in
 * fragment.dialog and shows it.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.Context;

import galdenia.mtel.loyalty.widgets.dialog.BarcodeSelectionDialog;

import app.popup.BarcodeAnalyzerResult;

public final class ScanStepDialogRunnable implements Runnable {
    public final NIQScanStepFragment fragment;
    public final BarcodeAnalyzerResult first;
    public final BarcodeAnalyzerResult second;

    public ScanStepDialogRunnable(NIQScanStepFragment fragment, BarcodeAnalyzerResult first, BarcodeAnalyzerResult second) {
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        NIQScanStepFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // A null context means the fragment is not attached, so no dialog can be built.
        if (context == null) {
            fragment.resetScanState();
            return;
        }
        androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = fragment.cameraProvider;
        if (cameraProvider != null) {
            // All camera use cases bound through this provider are released before the dialog
            // appears.
            cameraProvider.unbindAll();
        }
        BarcodeAnalyzerResult first = this.first;
        BarcodeAnalyzerResult second = this.second;
        NIQScanResultHandler scanResultHandler = new NIQScanResultHandler(fragment, first, second);
        ScanStepCleanupAction cleanupAction = new ScanStepCleanupAction(fragment, first, second);
        (fragment.dialog = new BarcodeSelectionDialog(context, first, second, scanResultHandler, cleanupAction)).show();
    }
}
