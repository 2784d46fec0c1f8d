/*
 * Timer task that asks the view for a new focus pass, using the view's own focus callback, only
 * once more than 2000 ms have passed since view.lastDecodeTime.
 */
package com.renritor.decoderAI.friendomtelv2;

import java.util.TimerTask;

// Refocuses the camera when more than two seconds have passed since the last time
final class AutoFocusTask extends TimerTask {
    private FunDecodeSurfaceView view;
    
    private AutoFocusTask(FunDecodeSurfaceView view) {
        super();
        this.view = view;
    }
    
    @Override
    public void run() {
        long curTime = System.currentTimeMillis();
        if( (curTime-this.view.lastDecodeTime) > 2000) {
            try {
                this.view.setfunCameraFocus(FunDecodeSurfaceView.focusCallbackOf(this.view));
                // The time is stamped only after the focus call returns, so a call that throws
                // leaves the old time and the next run tries again.
                this.view.lastDecodeTime = curTime;
            }catch(Exception r){
                r.printStackTrace();
            }
        }
    }

    public AutoFocusTask(FunDecodeSurfaceView view, byte unused) {
        this(view);
    }
}
