package com.renritor.decoderAI.friendomtelv2;

import com.google.android.gms.tasks.OnFailureListener;

// Generic callback that reports an empty result on any failure.
final class GenericFailureCallback implements OnFailureListener {
    private DecodeThread thread;
    
    public GenericFailureCallback(DecodeThread decodeThread) {
        this.thread = decodeThread;
    }
    
    @Override
    public void onFailure(Exception e) {
        // Empty kind and value with a null region, the same as NumberResultCallback reports when
        // no plate is found.
        this.thread.onDetection("", "", null, null);
    }
}
