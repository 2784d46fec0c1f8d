// Stand-in for com.renritor.decoderAI.friendomtelv2.detection.Detector (vendor decoderAI SDK, source not in the
// tree): finds the labelled regions of an invoice ("number", "date", "2d") in the detector's input square.
package com.renritor.decoderAI.friendomtelv2.detection;

import android.graphics.Bitmap;

import java.util.List;

public interface Detector {
    List<Recognition> detect(Bitmap bitmap);
}
