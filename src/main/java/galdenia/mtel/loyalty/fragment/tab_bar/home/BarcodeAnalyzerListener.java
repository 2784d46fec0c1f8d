package galdenia.mtel.loyalty.fragment.tab_bar.home;

import com.google.mlkit.common.MlKitException;

import actions.ActionListener;
import camera.CacheNameProvider;
import camera.Closeable2;
import galdenia.mtel.loyalty.widgets.dialog.DescriptionDialog;
import app.membership.MemberBarcodeFragment;

/**
 * The target's type depends on the entry point: analyze needs a MemberBarcodeFragment, and
 * dismissDialog needs a DescriptionDialog.
 */
public final class BarcodeAnalyzerListener implements ActionListener, CacheNameProvider.FrameAnalyzerListener {
    public final Object target;

    public BarcodeAnalyzerListener(Object target) {
        this.target = target;
    }

    @Override
    public final void analyze(Closeable2 closeable2) {
        Closeable2 imageProxy = closeable2;
        int i = imageProxy.width;
        int i2 = imageProxy.height;
        MemberBarcodeFragment memberBarcodeFragment = (MemberBarcodeFragment) this.target;
        // Overlay dimensions are set once, on the first frame after analyzerBound is raised. At 90
        // or 270 degrees, width and height swap: a 640x480 frame gives a 480x640 overlay.
        if (memberBarcodeFragment.analyzerBound) {
            boolean isBackCamera = memberBarcodeFragment.lensFacing == 0;
            int rotationDegrees = imageProxy.imageInfo.getRotationDegrees();
            if (rotationDegrees == 0 || rotationDegrees == 180) {
                memberBarcodeFragment.overlay.setDimensions(i, i2, isBackCamera);
            } else {
                memberBarcodeFragment.overlay.setDimensions(i2, i, isBackCamera);
            }
            memberBarcodeFragment.analyzerBound = false;
        }
        try {
            memberBarcodeFragment.barcodeAnalyzer.analyze(imageProxy, memberBarcodeFragment.overlay);
        } catch (MlKitException e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public final void dismissDialog() {
        ((DescriptionDialog) this.target).dismiss();
    }
}
