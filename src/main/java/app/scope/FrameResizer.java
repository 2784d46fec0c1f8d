package app.scope;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

/**
 * Continuation a barcode processor puts after a detection: it hands the detected barcodes of one
 * frame (width x height) on to the result listeners. A failed detection passes its exception on.
 */
public final class FrameResizer implements Continuation<List<Barcode>, List<Barcode>> {
    public final BarcodeScanner detector;
    public final int width;
    public final int height;

    public FrameResizer(BarcodeScanner detector, int width, int height) {
        this.detector = detector;
        this.width = width;
        this.height = height;
    }

    @Override
    public final List<Barcode> then(Task<List<Barcode>> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }
}
