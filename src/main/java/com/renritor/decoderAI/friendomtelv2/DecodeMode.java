package com.renritor.decoderAI.friendomtelv2;

// Enum with a single constant
enum DecodeMode {
    /**
     * The sole constant, so a DecodeMode variable holds either this value or null.
     */
    DEFAULT
}
