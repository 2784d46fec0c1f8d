package galdenia.mtel.loyalty.widgets.barcodescanner;

import androidx.fragment.app.s_2;

import java.util.List;

import app.membership.MemberBarcodeFragment;

public final class BarcodeProcessor extends BaseProcessor<List<hh.a_2>> {
    public final jh.c_2 detector;
    public final MemberBarcodeFragment cameraConfig;

    public BarcodeProcessor(s_2 runnable, MemberBarcodeFragment cameraConfig) {
        super(runnable);
        // One detector per processor. stop() closes it, so the processor cannot be restarted.
        detector = fh.c_2.a(new fh.b_2(0, false));
        this.cameraConfig = cameraConfig;
    }

    /**
     * After this, processFrame closes incoming frames unprocessed, and the once-per-second timer
     * stops.
     */
    public final void stop() {
        this.executor.shutdown.set(true);
        this.stopped = true;
        this.frameCount = 0;
        this.lastFrameTime = 0L;
        this.timer.cancel();
        this.detector.close();
    }
}
