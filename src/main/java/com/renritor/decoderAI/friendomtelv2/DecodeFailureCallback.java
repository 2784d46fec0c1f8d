/*
 * Reports a failed Play services task to its DecodeThread by calling onDetection with two empty
 * strings and two null arguments.
 */
package com.renritor.decoderAI.friendomtelv2;

final class DecodeFailureCallback
implements com.google.android.gms.tasks.OnFailureListener {
    private DecodeThread thread;

    public DecodeFailureCallback(DecodeThread _thread) {
        this.thread = _thread;
    }

    @Override
    public final void onFailure(Exception e) {
        this.thread.onDetection("", "", null, null);
    }
}
