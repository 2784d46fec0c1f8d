package com.renritor.decoderAI.friendomtelv2;

import com.google.android.gms.tasks.OnFailureListener;

// Callback on failure to get number. Reports a failed threshold detection.
final class NumberFailureCallback implements OnFailureListener {
    private DecodeThread thread;
    
    public NumberFailureCallback(DecodeThread decodeThread) {
        this.thread = decodeThread;
    }

    @Override
    public void onFailure(Exception e) {
        // Reports the "number_threshold" kind with an empty value and no region. The generic
        // failure sends an empty kind instead.
        this.thread.onDetection("number_threshold","", null, null);
    }
}
