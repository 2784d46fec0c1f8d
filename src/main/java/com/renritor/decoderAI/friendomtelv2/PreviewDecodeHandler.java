/*
 * Main-thread handler that drives a frame-by-frame decode loop between the camera preview and a
 * DecodeThread it creates and starts. startDecoding moves WAITING to DECODING and arms
 * FramePreviewCallback, which sends one frame to the thread's handler. Messages back to this
 * handler either deliver a result bundle to the view (what 1) or arm the loop again (what 0, 2,
 * 6). The state field gates re-arming, and stopDecoding sets STOPPED so startDecoding no longer
 * arms.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Handler that passes preview frames to the decode thread and receives its results
 */
public final class PreviewDecodeHandler extends Handler {

    private final FunDecodeSurfaceView view;
    private final DecodeThread thread;
    private int state;
    /**
     * Holds the decode thread's handler while armed and is null once a frame has been sent.
     */
    private Handler handler;
    private long lastFrameTime = 0;
    private long frameStartTime = 0;
    private int frameCount;
    
    private final Camera.PreviewCallback previewCallback = new FramePreviewCallback(this);

    public PreviewDecodeHandler(FunDecodeSurfaceView view, String type, boolean aggressiveMode) {
        this.view = view;
        // The preview size passed is whatever the view holds at this moment.
        this.thread = new DecodeThread(view, view.preview_width, view.preview_height);
        this.handler = this.thread.mHandler;
        thread.start();
        this.state = DecodeState.WAITING;
        this.view.beginPreview();
        startDecoding();
    }

    @Override
    public void handleMessage(Message message) {
        int msgid = message.what;
        switch(msgid) {
        // This case arms the callback whatever the state, whereas startDecoding needs WAITING.
        case 0:
            // request the next preview frame
            this.state = DecodeState.DECODING;
            // no camera no decoding
            if(view.camera != null && view.isPreview) {
                this.handler = this.thread.mHandler;
                frameCount = 1;
                view.setCameraPreviewCallback(previewCallback);
            }
            System.currentTimeMillis();
            break;
            
        case 1:
            // decode result
            this.state= DecodeState.WAITING;
            Bundle bundle = message.getData();                
            view.handleDecode(bundle);
            break;
                
        case 2:
            // decode failed, start another
            this.startDecoding();
            break;
            
        case 6:
            this.state = DecodeState.WAITING;
            this.startDecoding();
            break;
        }
    }
    
    /**
     * Ignores h and always returns null; only the null assignment has an effect.
     */
    public static Handler clearHandler(PreviewDecodeHandler pdh, Handler h) {
        pdh.handler = null; // Null after thread sends the message
        return null;
    }
    
    public static Handler getHandler(PreviewDecodeHandler pdh) {
        return pdh.handler;
    }
    
    public static int getFrameCount(PreviewDecodeHandler pdh) {
        return pdh.frameCount;
    }
    
    public static FunDecodeSurfaceView getView(PreviewDecodeHandler pdh) {
        return pdh.view;
    }
    
    public final void startDecoding() {
        System.currentTimeMillis();
        if(this.state == DecodeState.WAITING) {
            this.state = DecodeState.DECODING;
            // no camera no decoding
            if(view.camera != null && view.isPreview) {
                this.handler = this.thread.mHandler;
                frameCount = 1;
                view.setCameraPreviewCallback(previewCallback);
            }
        }
    }

    public final void stopDecoding() {
        this.state = DecodeState.STOPPED;
        view.stopPreview();
        // Message what 0 goes to the decode thread, and join blocks until that thread ends; an
        // interrupt is swallowed.
        Message quit = Message.obtain(thread.mHandler, 0);
        quit.sendToTarget();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // continue
        }   

        // Be absolutely sure we don't send any queued up messages
        removeMessages(1);
        // Dropping what 0 as well keeps a queued request from hooking up the preview callback
        // again after the stop.
        removeMessages(0);
    }
}
