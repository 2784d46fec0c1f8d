/*
 * Takes a captured bitmap, shows it on the camera step fragment, then clears the view model's
 * productImage.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.graphics.Bitmap;

import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraBitmapHandler implements Function1<Bitmap, Unit> {
    public final NIQCameraStepFragment fragment;
    public final NIQBarcodeViewModel viewModel;

    public CameraBitmapHandler(NIQCameraStepFragment fragment, NIQBarcodeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Bitmap p0) {
        Bitmap it = p0;
        // A null bitmap returns Unit without touching either the preview or productImage.
        if (it != null) {
            this.fragment.showCapturedImage(it);
            // productImage is cleared only after the captured image has been shown.
            this.viewModel.productImage.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
