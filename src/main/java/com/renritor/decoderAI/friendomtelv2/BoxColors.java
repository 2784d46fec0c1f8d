package com.renritor.decoderAI.friendomtelv2;

import android.graphics.Color;

/**
 * Colours cycled through when boxes of detected fields are drawn on the debug overlay.
 */
final class BoxColors {
    static final int[] COLORS = {
            Color.BLUE, Color.RED, Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE
    };

    private BoxColors() {
    }
}
