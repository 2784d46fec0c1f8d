package com.renritor.decoderAI.friendomtelv2;

import android.graphics.RectF;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.mlkit.vision.text.Text;

// Callback to handle threshold with trying to extract number from image. 
// Reports the digits of the plate, or "threshold_fail" when there are 
// not exactly eight of them.
final class ThresholdResultCallback implements OnSuccessListener {
    private RectF region;
    private DecodeThread thread;

    public ThresholdResultCallback(DecodeThread decodeThread,
            RectF region) {
        this.thread = decodeThread;
        this.region = region;
    }
    
    @Override
    public void onSuccess(Object text) {
        String plate = ((Text)text).getText();
        if (DecodeThread.DEBUG_MODE) {
            plate.toString();
        }
        // Need to clean up plate string
        if (plate.length() > 2) {
            // Each part keeps only its digits. For example, "AB12-3456 78" gives "" and
            // "12345678", which is eight digits and passes.
            String front = plate.substring(0,2);
            String rest = plate.substring(2);
            front = DecodeThread.replacePattern(front,"[^0-9]", "");
            rest = DecodeThread.replacePattern(rest, "[^0-9]","");
        	plate = front + rest;
        	if (plate.length() != 8) plate = "threshold_fail";

		} else {
        	plate = "threshold_fail";
        }
        
        // The kind is always "number_threshold", so a failure shows only in the value.
        this.thread.onDetection("number_threshold", plate, null, this.region);
        final long curTime = System.currentTimeMillis();
        if(DecodeThread.DEBUG_MODE) {
            String.valueOf(curTime);
            String.valueOf(curTime - this.thread.lastCaptureTime);
        }
    }
}
