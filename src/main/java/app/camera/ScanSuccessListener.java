/*
 * Handles a successful barcode scan of one camera frame. It updates the processor's latency
 * statistics and redraws the overlay with one BarcodeGraphic per detected barcode. For each
 * barcode with a non-empty raw value, it posts a CardSaveRunnable to the main thread carrying that
 * value, its format and an empty Bundle. The processor must be a BarcodeProcessor, whose
 * cameraConfig fragment receives the saves.
 */
package app.camera;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.OnSuccessListener;

import galdenia.mtel.loyalty.widgets.barcodescanner.BarcodeGraphic;
import galdenia.mtel.loyalty.widgets.barcodescanner.BarcodeProcessor;
import galdenia.mtel.loyalty.widgets.barcodescanner.BaseProcessor;
import galdenia.mtel.loyalty.widgets.barcodescanner.GraphicOverlay;

import app.membership.CardSaveRunnable;
import app.membership.MemberBarcodeFragment;

import java.util.List;

public final class ScanSuccessListener implements OnSuccessListener {
    public final BaseProcessor scanner;
    public final long startTime;
    public final GraphicOverlay overlay;

    public ScanSuccessListener(BaseProcessor baseProcessor, long startTime, GraphicOverlay graphicOverlay) {
        this.scanner = baseProcessor;
        this.startTime = startTime;
        this.overlay = graphicOverlay;
    }

    @Override
    public final void onSuccess(Object obj) {
        BaseProcessor scanner = this.scanner;
        GraphicOverlay graphicOverlay = this.overlay;
        // Latency of this frame in milliseconds; startTime must come from the same elapsedRealtime
        // clock for the difference to be meaningful.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        int frameCount = scanner.frameCount + 1;
        scanner.frameCount = frameCount;
        int framesInWindow = scanner.framesInWindow + 1;
        scanner.framesInWindow = framesInWindow;
        // lastFrameTime sums the latencies, lastCheckTime keeps the largest and minInterval the
        // smallest. For example, frames of 30 and 50 ms give a sum of 80, a maximum of 50 and a
        // minimum of 30, provided the starting values lie outside that range.
        scanner.lastFrameTime += elapsedRealtime;
        scanner.lastCheckTime = Math.max(elapsedRealtime, scanner.lastCheckTime);
        scanner.minInterval = Math.min(elapsedRealtime, scanner.minInterval);
        if (framesInWindow == 1) {
            long averageLatency = scanner.lastFrameTime / frameCount;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            scanner.activityManager.getMemoryInfo(memoryInfo);
        }
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.clear();
        }
        graphicOverlay.postInvalidate();
        // Throws ClassCastException unless the processor is a BarcodeProcessor, so this listener
        // only fits barcode scanning.
        BarcodeProcessor barcodeProcessor = (BarcodeProcessor) scanner;
        List list = (List) obj;
        list.isEmpty();
        for (int index = 0; index < list.size(); index++) {
            com.google.mlkit.vision.barcode.common.Barcode barcode = (com.google.mlkit.vision.barcode.common.Barcode) list.get(index);
            graphicOverlay.addGraphic(new BarcodeGraphic(graphicOverlay, barcode));
            if (barcode != null) {
                if (barcode.getRawValue() != null && !barcode.getRawValue().isEmpty()) {
                    MemberBarcodeFragment memberBarcodeFragment = barcodeProcessor.cameraConfig;
                    String rawValue = barcode.getRawValue();
                    int format = barcode.getFormat();
                    memberBarcodeFragment.getClass();
                    // Each qualifying barcode gets its own post to the main looper, so two
                    // readable barcodes in one frame trigger two saves.
                    Handler handler = new Handler(Looper.getMainLooper());
                    Bundle bundle = new Bundle();
                    handler.post(new CardSaveRunnable(memberBarcodeFragment, rawValue, bundle, format));
                }
            }
        }
        // Redraws again so that the graphics just added appear.
        graphicOverlay.postInvalidate();
    }
}
