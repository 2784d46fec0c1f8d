package com.renritor.decoderAI.friendomtelv2;

// Receives the state of the preview surface
public interface PreviewStateListener {
    /**
     * Called once the preview display is attached to the surface, before StateChanged.
     */
    void CreatedReady();
    void StateChanged(int state); // 0 failed to play the preview
    							// 1 success and play preview
}
