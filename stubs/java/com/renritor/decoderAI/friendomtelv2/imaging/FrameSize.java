// Stand-in for com.renritor.decoderAI.friendomtelv2.imaging.FrameSize (vendor decoderAI SDK, source not in the
// tree): the width and height of a camera frame.
package com.renritor.decoderAI.friendomtelv2.imaging;

public final class FrameSize {
    public final int width;
    public final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
