package com.renritor.decoderAI.friendomtelv2;

/**
 * The decoder's starting mode value.
 */
final class DecodeStateValues {
    static final int defaultState = 0;

    private DecodeStateValues() {
    }
}
