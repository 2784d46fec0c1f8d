// Stand-in for com.renritor.decoderAI.friendomtelv2.detection.Recognition (vendor decoderAI SDK, source not in
// the tree): one detected region: its label, the detector's confidence and its box.
package com.renritor.decoderAI.friendomtelv2.detection;

import android.graphics.RectF;

public class Recognition {
    private final String label;
    private final float confidence;
    private RectF location;

    public Recognition(String label, float confidence, RectF location) {
        this.label = label;
        this.confidence = confidence;
        this.location = location;
    }

    public String getLabel() {
        return label;
    }

    public float getConfidence() {
        return confidence;
    }

    public RectF getLocation() {
        return new RectF(location);
    }

    public void setLocation(RectF location) {
        this.location = location;
    }
}
