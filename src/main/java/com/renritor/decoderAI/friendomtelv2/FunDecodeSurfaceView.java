/*
 * A SurfaceView that owns the camera, configures it, and runs the preview that feeds barcode
 * decoding. setUp sets licenseState from the application's package name, zeroes the scan range,
 * registers the holder callback, and opens the camera. startScan then sets flash, focus and
 * preview size, creates the PreviewDecodeHandler, attaches the surface, and calls beginPreview,
 * which also schedules an AutoFocusTask every 500 ms. Failures reach the host through
 * FunDecodeHandler.ErrorOccured as an error code plus a source code. handleDecode passes each
 * result to the host and restarts decoding. Static accessors expose private fields to the helper
 * callback classes.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.util.Objects;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

public class FunDecodeSurfaceView extends SurfaceView {
    public static final Boolean DEBUG_MODE = false;
    private final String tag = "FunDecodeSurfaceView";

    private String extraPackageOne = "com.renritor.decoder.friendomtelv2";

    /**
     * Set to this in setUp; used for the holder and as the PreviewDecodeHandler's view.
     */
    private FunDecodeSurfaceView self = null;
    public Camera camera = null;

    private SurfaceHolder holder = null;
    Context context;
    /**
     * Display rotation in degrees. At 90 or 270, the preview width and height swap in the getters,
     * and setRange rotates rectangles.
     */
    private int degree = 90;
    /**
     * Public and passed to setPreviewSize in startScan, then overwritten with the size the camera
     * actually applied.
     */
    public int preview_width;
    public int preview_height;
    Camera.Parameters cameraParameters;

    /**
     * Guards beginPreview and stopPreview, so each of them acts only once per transition.
     */
    public boolean isPreview = false;

    /**
     * Created on the first startScan and reused by later scans.
     */
    public PreviewDecodeHandler mHandler = null;
    /**
     * Scan region in preview coordinates, filled by setRange. setUp and startScan reset it to all
     * zeros.
     */
    private Rect range;
    private int turboMode = 0;
    private int actionMode = 0;
    FunDecodeHandler handler;
    private int licenseState = 0;
    /**
     * Time of the last delivered result, in milliseconds since the epoch.
     */
    long lastDecodeTime = 0L;

    private String releasePackageName = "galdenia.mtel.loyalty";
    private String intPackageName = "galdenia.mtel.loyalty.int";
    private String uatPackageName = "galdenia.mtel.loyalty.uat";
    private String extraPackageTwo = "";
    private String extraPackageThree = "";
    private String extraPackageFour = "";

    private Camera.AutoFocusCallback focusCallback = new AutoFocusListener(this);
    private AutoFocusTask previewTask;
    private Timer previewTimer;
    PreviewStateListener surfaceListener;
    private SurfaceHolder.Callback holderCallback = new PreviewSurfaceCallback(this);

    public FunDecodeSurfaceView(Context context, AttributeSet attrs, int defStyle, FunDecodeHandler h) {
        super(context, attrs, defStyle);

        this.context = context;
        this.handler = h;
    }

    public FunDecodeSurfaceView(Context context, AttributeSet attrs, FunDecodeHandler h) {
        super(context, attrs);

        this.context = context;
        this.handler = h;
    }

    public FunDecodeSurfaceView(Context context, FunDecodeHandler h) {
        super(context);

        this.context = context;
        this.handler = h;
    }

    // Accessors used by the camera and surface callback classes.
    public static int setDegree(FunDecodeSurfaceView view, int degree) {
        view.degree = degree;
        return degree;
    }

    public static FunDecodeHandler handlerOf(FunDecodeSurfaceView view) {
        return view.handler;
    }

    public static Context contextOf(FunDecodeSurfaceView view) {
        return view.context;
    }

    public static PreviewStateListener surfaceListenerOf(FunDecodeSurfaceView view) {
        return view.surfaceListener;
    }

    public static Camera.AutoFocusCallback focusCallbackOf(FunDecodeSurfaceView view) {
        return view.focusCallback;
    }

    /**
     * cameraParameters is cleared along with the camera, so setCameraFlash reads the parameters of
     * the next camera afresh.
     */
    public void releaseCamera() {
        if (DEBUG_MODE) {
        }

        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
            this.cameraParameters = null;
        }
    }

    /**
     * Returns 1 on success, 0 otherwise. Errors go to the handler with source 3: code 11 for no
     * camera, 13 for null parameters, 16 for an exception. The parameters are cached after the
     * first read and reused by later calls.
     */
    public int setCameraFlash(String _param) {
        try {
            if (this.camera != null) {
                if (this.cameraParameters == null) {
                    this.cameraParameters = this.camera.getParameters();
                }
                if (this.cameraParameters != null) {
                    this.cameraParameters.setFlashMode(_param);
                    this.camera.setParameters(this.cameraParameters);
                    return 1;
                }
                if (this.handler != null) {
                    this.handler.ErrorOccured(13, 3);
                }

                return 0;
            }
            if (this.handler != null) {
                this.handler.ErrorOccured(11, 3);
            }

            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            if (this.handler != null) {
                this.handler.ErrorOccured(16, 3);
            }
        }
        return 0;
    }

    public void beginPreview() {
        if (DEBUG_MODE) {
        }
        // Does nothing without a camera or while a preview is already running.
        if ((this.camera == null) || (this.isPreview)) {
            return;
        }

        this.camera.startPreview();
        this.previewTimer = new Timer();

        if (this.previewTask == null) {
            this.previewTask = new AutoFocusTask(this, (byte) 0);

            // The task runs immediately and then every 500 ms until stopPreview cancels it.
            this.previewTimer.schedule(this.previewTask, 0L, 500L);
        }

        this.isPreview = true;
    }

    public void stopPreview() {
        if (DEBUG_MODE) {
        }
        if ((this.camera == null) || (!this.isPreview)) {
            return;
        }

        // The preview callback is removed before the preview stops, so frames are no longer
        // delivered for decoding.
        this.camera.setPreviewCallback(null);
        this.camera.stopPreview();

        if (this.previewTask != null) {
            // Both the task and the timer are cancelled and set to null. A cancelled TimerTask
            // cannot be scheduled again, so the next beginPreview builds new ones.
            this.previewTask.cancel();
            this.previewTask = null;
        }
        if (this.previewTimer != null) {
            this.previewTimer.cancel();
            this.previewTimer = null;
        }

        this.isPreview = false;
    }

    public void setListener(FunDecodeHandler h) {
        this.handler = h;
    }

    public void setUp() {
        if (DEBUG_MODE) {
        }

        String packName = this.context.getApplicationInfo().packageName;
        // licenseState is 1 only when the package name equals one of the listed names, ignoring
        // case. startScan refuses to run while it is 0.
        if ((packName.equalsIgnoreCase(this.releasePackageName)) || (packName.equalsIgnoreCase(this.intPackageName)) || (packName.equalsIgnoreCase(this.uatPackageName)) || (packName.equalsIgnoreCase(this.extraPackageTwo)) || (packName.equalsIgnoreCase(this.extraPackageThree)) || (packName.equalsIgnoreCase(this.extraPackageFour)) || (packName.equalsIgnoreCase("com.renritor.decoder_features_caller")) || (packName.equalsIgnoreCase(this.extraPackageOne))) {
            this.licenseState = 1;
        } else {
            this.licenseState = 0;
            Toast.makeText(this.context, "The license check of barcode library failed.", Toast.LENGTH_LONG).show();
        }

        Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        c.get(Calendar.MONTH);

        if (DEBUG_MODE) {
        }
        this.self = this;
        this.range = new Rect();
        this.range.left = 0;
        this.range.top = 0;
        this.range.right = 0;
        this.range.bottom = 0;

        this.holder = this.self.getHolder();
        this.holder.addCallback(this.holderCallback);
        this.holder.setType(3);

        if (DEBUG_MODE) {
        }

        // If opening fails, the preview is stopped and the camera released before one retry. A
        // second failure reports code 14 with source 4 and leaves camera null.
        try {
            if (this.camera == null) {
                this.camera = Camera.open();
            }
        } catch (Exception e) {
            e.printStackTrace();

            stopPreview();
            releaseCamera();
            try {
                this.camera = Camera.open();
            } catch (Exception e1) {
                e1.printStackTrace();
                if (this.handler != null) {
                    this.handler.ErrorOccured(14, 4);
                }
            }
        }

        if (DEBUG_MODE) {
        }
    }

    /**
     * Checks run in this order: license (code 0), opening the camera (14), a null camera (11),
     * reading parameters (15), null parameters (13), then attaching the surface (12). All errors
     * are reported with source 1. Returns 1 on success, -1 when the surface cannot be attached,
     * and 0 for every other failure.
     */
    public int startScan() {
        if (DEBUG_MODE) {
        }

        if (this.licenseState == 0) {
            if (this.handler != null) {
                this.handler.ErrorOccured(0, 1);
            }
            return 0;
        }
        try {
            if (this.camera == null) {
                this.camera = Camera.open();
            }
        } catch (Exception e) {
            e.printStackTrace();

            stopPreview();
            releaseCamera();
            try {
                this.camera = Camera.open();
            } catch (Exception e1) {
                e1.printStackTrace();
                if (this.handler != null) {
                    this.handler.ErrorOccured(14, 1);
                }

                return 0;
            }
        }
        try {
            if (this.camera == null) {
                if (this.handler != null) {
                    this.handler.ErrorOccured(11, 1);
                }
                return 0;
            }

            this.cameraParameters = this.camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            if (this.handler != null) {
                this.handler.ErrorOccured(15, 1);
            }
            return 0;
        }

        if (this.cameraParameters == null) {
            if (this.handler != null) {
                this.handler.ErrorOccured(13, 1);
            }

            return 0;
        }
        this.cameraParameters.setFlashMode("off");

        List<String> focusModes = this.cameraParameters.getSupportedFocusModes();
        // continuous-video is set first, but macro replaces it when available. Without macro, auto
        // is used if supported. If the camera supports neither macro nor auto, a toast is shown
        // even when continuous-video was set. For example, a camera with continuous-video and auto
        // but no macro ends in auto.
        if (focusModes.contains("continuous-video")) {
            this.cameraParameters.setFocusMode("continuous-video");
        }
        if (focusModes.contains("macro")) {
            this.cameraParameters.setFocusMode("macro");
        } else {
            if (focusModes.contains("auto")) {
                this.cameraParameters.setFocusMode("auto");
            } else {
                Toast.makeText(this.context, "Camera auto focus failed", Toast.LENGTH_LONG).show();
            }
            if (DEBUG_MODE) {
            }
        }
        // Uses whatever preview_width and preview_height hold before this call. The size the
        // camera actually keeps is read back after the surface is attached.
        this.cameraParameters.setPreviewSize(this.preview_width, this.preview_height);

        if (this.camera != null) {
            this.camera.setParameters(this.cameraParameters);
            this.camera.setDisplayOrientation(this.degree);
        }

        if (this.mHandler == null) {
            this.mHandler = new PreviewDecodeHandler(this.self, null, true);
        }

        // Message 6 is sent to the decode handler each time a scan starts.
        Message.obtain(this.mHandler, 6).sendToTarget();

        this.range.left = 0;
        this.range.top = 0;
        this.range.right = 0;
        this.range.bottom = 0;
        try {
            this.camera.setPreviewDisplay(this.self.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
            if (this.handler != null) {
                this.handler.ErrorOccured(12, 1);
            }

            return -1;
        }
        // These lines read back the preview size from the cached parameters, which hold the value
        // passed to setPreviewSize above.
        this.preview_width = this.cameraParameters.getPreviewSize().width;
        this.preview_height = this.cameraParameters.getPreviewSize().height;

        beginPreview();

        return 1;
    }

    public int stopScan() {
        if (DEBUG_MODE) {
        }

        stopPreview();

        return 1;
    }

    public void setActionMode(int _mode) {
        this.actionMode = _mode;
    }

    public int getActionMode() {
        return this.actionMode;
    }

    public void setTurboMode(int _mode) {
        this.turboMode = _mode;
    }

    public int getTurboMode() {
        return this.turboMode;
    }

    public int getPreviewHeight() {
        // At 90 or 270 degrees the axes swap. A 1280x720 preview at 90 gives height 1280 and width
        // 720.
        if ((this.degree == 90) || (this.degree == 270)) {
            return this.preview_width;
        }
        return this.preview_height;
    }

    public int getPreviewWidth() {
        if ((this.degree == 90) || (this.degree == 270)) {
            return this.preview_height;
        }
        return this.preview_width;
    }

    public int getDegree() {
        return this.degree;
    }

    public void setRange(Rect _r) {
        if (DEBUG_MODE) {
        }
        // An all-zero rectangle resets the range. At 90 or 270 degrees, the rectangle is rotated
        // into preview coordinates using preview_height. With preview_height 720, the rectangle
        // (100,200,300,400) becomes left 200, top 420, right 400, bottom 620.
        if ((_r.left == 0) && (_r.top == 0) && (_r.right == 0) && (_r.bottom == 0)) {
            this.range.left = 0;
            this.range.top = 0;
            this.range.right = 0;
            this.range.bottom = 0;
        } else if ((this.degree == 90) || (this.degree == 270)) {
            this.range.left = _r.top;
            this.range.top = (this.preview_height - _r.right);
            this.range.right = _r.bottom;
            this.range.bottom = (this.preview_height - _r.left);
        } else {
            this.range.left = _r.left;
            this.range.top = _r.top;
            this.range.right = _r.right;
            this.range.bottom = _r.bottom;
        }
    }

    public void setfunCameraFocus(Camera.AutoFocusCallback cb) {
        // Auto focus is requested only in auto or macro focus mode; in other modes the call does
        // nothing.
        if ((camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)) || (camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_MACRO)))
        {
            this.camera.autoFocus(cb);
        }
    }

    public void setCameraPreviewCallback(Camera.PreviewCallback cb) {
        this.camera.setPreviewCallback(cb);
    }

    public Rect getRange() {
        return this.range;
    }

    public void setSurfaceListener(PreviewStateListener lis) {
        surfaceListener = lis;
    }

    public void handleDecode(Bundle bundle) {
        if (DEBUG_MODE) {
            Objects.toString(bundle);
        }

        // The time is recorded before the result is delivered.
        lastDecodeTime = System.currentTimeMillis();

        handler.GetResult(bundle);

        if (mHandler != null) {
            // Decoding restarts only after the host has received the result.
            mHandler.startDecoding();
        }
    }
}
