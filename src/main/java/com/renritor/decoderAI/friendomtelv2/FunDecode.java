/*
 * A FrameLayout that holds a FunDecodeSurfaceView for the camera preview and a ZoomControls
 * overlay, and changes zoom and flash on that view's camera. Each constructor builds both
 * children, registers itself as the view's PreviewStateListener, and then calls setUp.
 * CreatedReady runs setupZoom, which reads the camera parameters, records maxZoom and smooth-zoom
 * support, and either wires the zoom buttons or hides them. setZoomLevel and ZoomShow depend on
 * what setupZoom recorded. The parameters field is shared scratch state that setFlash, setupZoom
 * and setZoomLevel each overwrite.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

public class FunDecode extends FrameLayout implements PreviewStateListener {
    public static final Boolean DEBUG_MODE = false;

    public FunDecodeSurfaceView mDecodeView = null;

    private ZoomControls zoomControls = null;

    /**
     * Last zoom index requested, derived in setZoomLevel as a fraction of maxZoom.
     */
    int zoomLevel = 0;
    /**
     * Highest zoom index the camera reports. It stays 1 until setupZoom finds zoom supported.
     */
    int maxZoom = 1;
    boolean smoothZoomSupported = true;
    /**
     * False until setupZoom confirms zoom support. ZoomShow and setZoomLevel refuse to act while
     * it is false.
     */
    private boolean zoomSupported = false;

    /**
     * Set to 1 by CreatedReady, and to any value passed to StateChanged; getState returns it.
     */
    private int state = 0;

    Camera.Parameters parameters;

    public FunDecode(Context context, AttributeSet attrs, int defStyle, FunDecodeHandler h) {
        super(context, attrs, defStyle);
        // streamParams and controlParams below refer to this one object, so the CENTER_HORIZONTAL
        // gravity applies to the zoom controls as well as the preview.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        zoomControls = new ZoomControls(context, attrs);
        mDecodeView = new FunDecodeSurfaceView(context, attrs, h);

        // The listener is registered before setUp adds the surface holder callback and opens the
        // camera.
        mDecodeView.setSurfaceListener(this);
        mDecodeView.setUp();

        FrameLayout.LayoutParams streamParams = params;
        streamParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mDecodeView, streamParams);

        FrameLayout.LayoutParams controlParams = params;
        addView(zoomControls, controlParams);
    }

    public FunDecode(Context context, AttributeSet attrs, FunDecodeHandler h) {
        super(context, attrs);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        zoomControls = new ZoomControls(context, attrs);
        mDecodeView = new FunDecodeSurfaceView(context, attrs, h);

        mDecodeView.setSurfaceListener(this);
        mDecodeView.setUp();

        FrameLayout.LayoutParams streamParams = params;
        streamParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mDecodeView, streamParams);

        FrameLayout.LayoutParams controlParams = params;
        addView(zoomControls, controlParams);
    }

    public FunDecode(Context context, FunDecodeHandler h) {
        super(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        zoomControls = new ZoomControls(context);
        mDecodeView = new FunDecodeSurfaceView(context, h);
        if (DEBUG_MODE) {
        }
        mDecodeView.setSurfaceListener(this);
        if (DEBUG_MODE) {
        }
        mDecodeView.setUp();

        FrameLayout.LayoutParams streamParams = params;
        streamParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mDecodeView, streamParams);

        FrameLayout.LayoutParams controlParams = params;
        addView(zoomControls, controlParams);
    }

    /**
     * Returns 1 when the flash mode was applied. Returns 0 when there is no view or camera, when
     * reading the parameters throws or yields null, or when writing them throws.
     */
    public int setFlash(String _param) {
        if ((mDecodeView != null) && (mDecodeView.camera != null)) {
            try {
                parameters = mDecodeView.camera.getParameters();
            } catch (Exception e) {
                parameters = null;
            }
            if (parameters != null) {
                parameters.setFlashMode(_param);
                try {
                    mDecodeView.camera.setParameters(parameters);
                } catch (Exception e) {
                    return 0;
                }
                return 1;
            }
            return 0;
        }
        return 0;
    }

    public FunDecodeSurfaceView getDecodeView() {
        return this.mDecodeView;
    }

    /**
     * Returns 0 and leaves the controls untouched when there is no view, no camera, or the
     * parameters cannot be read. Otherwise it returns 1, whether or not zoom is supported.
     */
    private int setupZoom() {
        if (DEBUG_MODE) {
        }
        if ((mDecodeView == null) || (mDecodeView.camera == null)) {
            return 0;
        }
        try {
            parameters = mDecodeView.camera.getParameters();
        } catch (Exception e) {
            parameters = null;
        }
        if (parameters == null) {
            return 0;
        }
        if (parameters.isZoomSupported()) {
            this.zoomSupported = true;
            // maxZoom is the top zoom index, which setZoomLevel scales its fractional argument
            // against.
            this.maxZoom = parameters.getMaxZoom();
            this.smoothZoomSupported = parameters.isSmoothZoomSupported();
            this.zoomControls.setIsZoomInEnabled(true);
            this.zoomControls.setIsZoomOutEnabled(true);
            this.zoomControls.setOnZoomInClickListener(new ZoomInListener(this));
            this.zoomControls.setOnZoomOutClickListener(new ZoomOutListener(this));
        } else {
            // Without zoom support the controls are hidden, and ZoomShow will not show them again.
            this.zoomControls.setVisibility(View.GONE);
            this.zoomSupported = false;
        }
        return 1;
    }

    @Override
    public void CreatedReady() {
        if (DEBUG_MODE) {
        }

        if (setupZoom() == 0) {
            if (DEBUG_MODE) {
            }
        }

        // state becomes 1 even when setupZoom returned 0.
        state = 1;
    }

    @Override
    public void StateChanged(int s) {
        this.state = s;
    }

    /**
     * 0 hides the controls. Any other value shows them only when zoom is supported; otherwise
     * visibility stays as it was.
     */
    public void ZoomShow(int zoomVisible) {
        if (zoomVisible == 0) {
            this.zoomControls.setVisibility(View.GONE);
        } else {
            if (!this.zoomSupported) {
                return;
            }
            this.zoomControls.setVisibility(View.VISIBLE);
        }
    }

    public int getState() {
        return this.state;
    }

    /**
     * zoom is a fraction of maxZoom, truncated to int: with maxZoom 30, 0.5 gives level 15 and
     * 0.99 gives 29. Returns 0 with no camera, no running preview, or no zoom support, and 1
     * otherwise.
     */
    public int setZoomLevel(double zoom) {
        if ((this.mDecodeView.camera == null) || (!this.mDecodeView.isPreview) || (!this.zoomSupported)) {
            return 0;
        }
        this.zoomLevel = ((int) (zoom * this.maxZoom));
        if (this.smoothZoomSupported) {
            // Smooth zoom moves the camera to the target level gradually. Without smooth zoom, the
            // level is written directly through the parameters.
            this.mDecodeView.camera.startSmoothZoom(this.zoomLevel);
        } else {
            parameters = this.mDecodeView.camera.getParameters();
            if (parameters != null) {
                parameters.setZoom(this.zoomLevel);
                this.mDecodeView.camera.setParameters(parameters);
            }
        }
        return 1;
    }
}
