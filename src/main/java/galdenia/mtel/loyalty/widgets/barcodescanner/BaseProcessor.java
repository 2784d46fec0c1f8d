/*
 * Runs each camera frame through barcode detection and hands the outcome to listeners.
 * processFrame wraps the ImageProxy as an ML Kit InputImage and starts detection. It then chains a
 * FrameResizer continuation that receives the image size, adds success and failure handlers on a
 * GuardedExecutor over the main thread, and adds a completion listener that closes the frame. A
 * Timer clears framesInWindow every second, and the stopped flag turns processing off.
 */
package galdenia.mtel.loyalty.widgets.barcodescanner;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import app.camera.CloseOnCompleteListener;
import app.camera.GuardedExecutor;
import app.camera.ScanResultHandler;
import app.camera.ScanSuccessListener;
import app.scope.FrameResizer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import androidx.camera.core.ImageProxy;

public abstract class BaseProcessor<T> {
    public final ActivityManager activityManager;
    public final GuardedExecutor executor;
    /**
     * The Timer's thread starts in the constructor and keeps running until the timer is cancelled.
     */
    public final Timer timer = new Timer();
    public int frameCount = 0;
    public long lastFrameTime = 0;
    public long lastCheckTime = 0;
    public long minInterval = Long.MAX_VALUE;
    public int framesInWindow = 0;
    public boolean stopped;

    public BaseProcessor(Context context) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.executor = new GuardedExecutor(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD);
        // Resets the frame counter once per second.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public final void run() {
                int count = framesInWindow;
                BaseProcessor.this.framesInWindow = 0;
            }
        }, 0, 1000);
    }

    public final void processFrame(ImageProxy frame, GraphicOverlay graphicOverlay) {
        // A stopped processor still closes each frame, because CameraX needs each ImageProxy
        // closed before it can deliver more frames.
        if (stopped) {
            frame.close();
        } else {
            InputImage image = InputImage.fromMediaImage(frame.getImage(), frame.getImageInfo().getRotationDegrees());
            // Taken before detection starts and passed to the success listener.
            final long time = SystemClock.elapsedRealtime();
            // This cast requires the instance to be a BarcodeProcessor; any other subclass gets a
            // ClassCastException here.
            BarcodeScanner detector = ((BarcodeProcessor) this).detector;
            Task<List<Barcode>> task = detector.process(image);
            int width = image.getWidth();
            int height = image.getHeight();
            Task task2 = task.continueWith(new FrameResizer(detector, width, height));
            ScanSuccessListener listener = new ScanSuccessListener(this, time, graphicOverlay);
            GuardedExecutor executor = this.executor;
            task2.addOnSuccessListener(executor, listener);
            task2.addOnFailureListener(executor, new ScanResultHandler(this, graphicOverlay));
            // Closes the frame after success and after failure alike, so the frame stays open for
            // the whole detection.
            task2.addOnCompleteListener(new CloseOnCompleteListener(frame));
        }
    }
}
