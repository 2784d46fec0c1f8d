package galdenia.mtel.loyalty.widgets.barcodescanner;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import cd.h_2;
import cd.i0_2;
import cd.j_2;

import app.camera.CloseOnCompleteListener;
import app.camera.GuardedExecutor;
import app.camera.ScanResultHandler;
import app.camera.ScanSuccessListener;
import app.scope.FrameResizer;

import java.util.Timer;
import java.util.TimerTask;

import w.s0_2;

/**
 * Sends camera frames to the detector and delivers results through listeners on a guarded executor
 * that stop() shuts down.
 */
public abstract class BaseProcessor<T> {
    public final ActivityManager activityManager;
    public final GuardedExecutor executor;
    public final Timer timer = new Timer();
    public int frameCount = 0;
    public long lastFrameTime = 0;
    public long lastCheckTime = 0;
    public long minInterval = Long.MAX_VALUE;
    public int framesInWindow = 0;
    public boolean stopped;

    public BaseProcessor(Context context) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.executor = new GuardedExecutor(j_2.a);
        // Resets the frame counter once per second.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public final void run() {
                int count = framesInWindow;
                BaseProcessor.this.framesInWindow = 0;
            }
        }, 0, 1000);
    }

    public final void processFrame(s0_2 frame, GraphicOverlay graphicOverlay) {
        // Once stopped, each frame is closed at once so the camera is not held waiting on it.
        if (stopped) {
            frame.close();
        } else {
            kh.a_2 image = kh.a_2.b(frame.b.U0(), frame.e.d());
            final long time = SystemClock.elapsedRealtime();
            // This cast assumes every subclass is a BarcodeProcessor. Any other subclass would
            // throw ClassCastException here.
            jh.c_2 detector = ((BarcodeProcessor) this).detector;
            i0_2 task = detector.k(image);
            int width = image.c;
            int height = image.d;
            h_2 task2 = task.q(new FrameResizer(detector, width, height));
            // The capture time is taken before detection starts and is handed to the success
            // listener.
            ScanSuccessListener listener = new ScanSuccessListener(this, time, graphicOverlay);
            GuardedExecutor executor = this.executor;
            // Both result listeners run on the executor whose shutdown flag stop() sets.
            task2.e(executor, listener);
            task2.d(executor, new ScanResultHandler(this, graphicOverlay));
            task2.b(new CloseOnCompleteListener(frame));
        }
    }
}
