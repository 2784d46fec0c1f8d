/*
 * Handles messages on the decode thread's looper: what 1 passes a frame to DecodeThread.onFrame,
 * and what 0 stops the looper.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DecodeThreadHandler
extends Handler {
    private DecodeThread thread;

    public DecodeThreadHandler(DecodeThread _thread) {
        this.thread = _thread;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                DecodeThread.onFrame(this.thread, (byte[])msg.obj, msg.arg1, msg.arg2);
                break;
            }
            case 0: {
                // The thread's handler reference is cleared before the looper quits, so it never
                // points at a handler whose looper has stopped.
                this.thread.mHandler = null;
                if (DecodeThread.DEBUG_MODE) {
                }
                Looper.myLooper().quit();
                if (DecodeThread.DEBUG_MODE) {
                }
                break;
            }
        }
    }
}
