/*
 * Passed to BarcodeSelectionDialog by ScanStepDialogRunnable. When invoked, it clears the
 * fragment's dialog reference, recycles the bitmaps of both analyzer results when present, and
 * opens the hand-input dialog.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.graphics.Bitmap;

import app.popup.BarcodeAnalyzerResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanStepCleanupAction implements Function0 {
    public final NIQScanStepFragment fragment;
    public final BarcodeAnalyzerResult first;
    public final BarcodeAnalyzerResult second;

    public ScanStepCleanupAction(NIQScanStepFragment fragment, BarcodeAnalyzerResult first, BarcodeAnalyzerResult second) {
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        NIQScanStepFragment fragment = this.fragment;
        fragment.dialog = null;
        Bitmap bitmap = this.first.getBitmap();
        if (bitmap != null) {
            // Recycling frees the pixel memory, so neither result's bitmap may be drawn or read
            // after this action runs.
            bitmap.recycle();
        }
        Bitmap secondBitmap = this.second.getBitmap();
        if (secondBitmap != null) {
            secondBitmap.recycle();
        }
        fragment.showHandInputDialog();
        return Unit.INSTANCE;
    }
}
