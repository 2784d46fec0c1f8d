/*
 * Auto-focus callback that keeps the view it was given but takes no action when the camera reports
 * a focus pass done, whether it succeeded or not.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.hardware.Camera;

// Auto-focus callback that ignores the focus result

final class AutoFocusListener implements Camera.AutoFocusCallback {
    private FunDecodeSurfaceView view;
    
    public AutoFocusListener(FunDecodeSurfaceView v) {
        this.view = v;
    }
    
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
                            
    }
}
