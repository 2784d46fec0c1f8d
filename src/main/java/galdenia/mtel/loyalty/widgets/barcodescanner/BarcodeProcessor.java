/*
 * Ties BaseProcessor's frame pipeline to an ML Kit barcode scanner configured for all formats, and
 * adds a one-way shutdown.
 */
package galdenia.mtel.loyalty.widgets.barcodescanner;

import androidx.fragment.app.FragmentActivity;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import app.membership.MemberBarcodeFragment;

public final class BarcodeProcessor extends BaseProcessor<List<Barcode>> {
    public final BarcodeScanner detector;
    public final MemberBarcodeFragment cameraConfig;

    public BarcodeProcessor(FragmentActivity runnable, MemberBarcodeFragment cameraConfig) {
        super(runnable);
        detector = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build());
        this.cameraConfig = cameraConfig;
    }

    /**
     * Once this runs, processFrame closes incoming frames without detecting them. A cancelled
     * java.util.Timer accepts no new tasks, so the per-second timer cannot be restarted, and the
     * closed scanner must not be used again.
     */
    public final void stop() {
        this.executor.running.set(true);
        this.stopped = true;
        this.frameCount = 0;
        this.lastFrameTime = 0L;
        this.timer.cancel();
        this.detector.close();
    }
}
