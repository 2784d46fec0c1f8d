/*
 * Camera preview callback that passes one frame to the decode thread's handler and then unhooks
 * itself until PreviewDecodeHandler hooks it up again.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.hardware.Camera;

// Callback when get a new frame
final class FramePreviewCallback implements Camera.PreviewCallback {
    
    private PreviewDecodeHandler handler;
    
    public FramePreviewCallback(PreviewDecodeHandler pdh) {
        this.handler = pdh;
    }
    
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PreviewDecodeHandler.getView(this.handler).setCameraPreviewCallback(null);
        if(PreviewDecodeHandler.getHandler(this.handler) != null) {
            // what carries the frame count, arg1 and arg2 the preview width and height, and obj
            // the raw frame bytes.
            PreviewDecodeHandler.getHandler(this.handler).obtainMessage(
                    PreviewDecodeHandler.getFrameCount(handler), 
                    PreviewDecodeHandler.getView(this.handler).preview_width, 
                    PreviewDecodeHandler.getView(this.handler).preview_height, data).sendToTarget();
            // The handler is nulled so nothing more is sent to the decode thread until
            // startDecoding or a what 0 message reloads it.
            PreviewDecodeHandler.clearHandler(this.handler, null);
        }
    }
}
