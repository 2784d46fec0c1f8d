package com.renritor.decoderAI.friendomtelv2;

import cd.FailureListener;

// Generic callback that reports an empty result on any failure.
final class GenericFailureCallback implements FailureListener {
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
