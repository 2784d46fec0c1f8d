package com.renritor.decoderAI.friendomtelv2;

/**
 * States of PreviewDecodeHandler: a frame is taken only while WAITING.
 */
final class DecodeState {
    static final int WAITING = 0;
    static final int DECODING = 1;
    static final int STOPPED = 2;

    private DecodeState() {
    }
}
