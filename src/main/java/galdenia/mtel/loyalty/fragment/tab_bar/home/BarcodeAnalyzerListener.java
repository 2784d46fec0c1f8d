/*
 * Serves two unrelated targets through one stored object. As a CameraX analyzer it feeds frames to
 * a MemberBarcodeFragment's barcode analyzer and overlay. As an ActionListener it dismisses a
 * DescriptionDialog. Each method casts the same target, so an instance is only usable in the role
 * its target fits.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import listeners.ActionListener;
import galdenia.mtel.loyalty.widgets.dialog.DescriptionDialog;
import app.membership.MemberBarcodeFragment;

public final class BarcodeAnalyzerListener implements ActionListener, ImageAnalysis.Analyzer {
    public final Object target;

    public BarcodeAnalyzerListener(Object target) {
        this.target = target;
    }

    @Override
    public final void analyze(ImageProxy closeable2) {
        ImageProxy imageProxy = closeable2;
        int i = imageProxy.getWidth();
        int i2 = imageProxy.getHeight();
        MemberBarcodeFragment memberBarcodeFragment = (MemberBarcodeFragment) this.target;
        // On the first frame after the bound flag is set, the overlay gets the source size. For 90
        // or 270 degrees, width and height are swapped, so a 640x480 frame at 90 is reported as
        // 480x640. Clearing the flag limits this to one frame.
        if (memberBarcodeFragment.getAnalyzerBound()) {
            boolean isBackCamera = memberBarcodeFragment.getLensFacing() == 0;
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            if (rotationDegrees == 0 || rotationDegrees == 180) {
                memberBarcodeFragment.overlay.setImageSourceInfo(i, i2, isBackCamera);
            } else {
                memberBarcodeFragment.overlay.setImageSourceInfo(i2, i, isBackCamera);
            }
            memberBarcodeFragment.setAnalyzerBound(false);
        }
        // Runtime exceptions from frame processing are caught and not rethrown, so they never
        // leave analyze.
        try {
            memberBarcodeFragment.getBarcodeAnalyzer().processFrame(imageProxy, memberBarcodeFragment.overlay);
        } catch (RuntimeException e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public final void onAction() {
        ((DescriptionDialog) this.target).dismiss();
    }
}
