/*
 * Success listener for a text-recognition task that pulls a date string from the recognized text
 * and hands it to the decode thread. It finds the first dash, takes up to seven characters before
 * it, and picks the first listed three-digit code found in that slice. The rest of the slice is
 * then filtered with DecodeThread.filterOddDigits. A non-empty filtered part gives code + "/" +
 * part, and every other path leaves an empty string. onDetection is always called with kind "date"
 * and this region, even when the string is empty.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.graphics.RectF;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.mlkit.vision.text.Text;

// Callback to handle finding the year month from an image
final class DateResultCallback implements OnSuccessListener {
    private RectF region;
    private long startTime;
    private DecodeThread thread;
    public DateResultCallback(DecodeThread decodeThread, 
            long startTime, RectF region) {
        this.thread = decodeThread;
        this.startTime = startTime;
        this.region = region;
    }
    
    @Override
    public void onSuccess(Object text) {
        Text result = (Text)text;
        String plate = result.getText();
        long decodeTime = System.currentTimeMillis();
        if(DecodeThread.DEBUG_MODE) {
            String.valueOf(decodeTime);
        }
        if(DecodeThread.DEBUG_MODE) {
            plate.toString();
        }
        String dateString = "";
        int end = plate.indexOf("-");
        // end > 5 needs at least six characters before the dash. Example: for "AB112.05-7" the
        // dash is at 8, so start is 1 and the slice is "B112.05".
        if(end >= 0 && end > 5 && plate.length() >= 7) {
            int start = Math.max(0, end - 7);
            if(DecodeThread.DEBUG_MODE) {
                String.valueOf(end);
                String.valueOf(start);
            }
            // The up to seven characters before the dash
            String regionSubstr = plate.substring(start, end);
            String[] years = new String[]{
                    "106","107","108","109","110","111","112","113","114","115","116","117","118","119","120",
                    "121","122","123"};
            String pattern = "";
            int patternIdx = 0;
            // Codes are tried in list order, not by their position in the slice, and setting i to
            // the length stops the loop at the first hit. indexOf > 0 skips a code that starts the
            // slice. For "B112.05" this gives pattern "112" at index 1 and subB ".05".
            for(int i = 0; i < years.length; i++) {
                if(regionSubstr.indexOf(years[i]) > 0) {
                    pattern = years[i];
                    patternIdx = regionSubstr.indexOf(pattern);
                    i = years.length;
                }
            } 
            if(pattern.length() > 0) {
                String subB = regionSubstr.substring(patternIdx + 3);
                if(DecodeThread.DEBUG_MODE) {
                    String.valueOf(end);
                    String.valueOf(patternIdx);
                }
                String fixed = "";
                if(DecodeThread.DEBUG_MODE) {
                	System.currentTimeMillis();
                }
                fixed = DecodeThread.filterOddDigits(subB);
                if(DecodeThread.DEBUG_MODE) {
                	System.currentTimeMillis();
                }
                if(fixed.length() > 0) {
                	fixed = pattern + "/" + fixed;
                	dateString = fixed; 
                }
            }
        }
        long curTime = System.currentTimeMillis();
        if(DecodeThread.DEBUG_MODE) {
        	String.valueOf(curTime);
        }
        if(DecodeThread.DEBUG_MODE) {
        	String.valueOf(curTime - this.startTime);
        }
        this.thread.onDetection("date", dateString, null, this.region);
    }
}
