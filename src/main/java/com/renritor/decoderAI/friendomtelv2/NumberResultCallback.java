/*
 * Success listener for a text-recognition task that turns the recognized blocks into a
 * ten-character code for the decode thread. Blocks of ten or more characters go through
 * thread.parseCode, and the first ten-character result wins. Shorter blocks fill front or last,
 * and later blocks overwrite earlier ones. When both front and last are set, their join replaces
 * any plate found in the loop.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.graphics.RectF;

import com.google.android.gms.tasks.OnSuccessListener;
import java.util.Collections;

import java.util.List;

import com.google.mlkit.vision.text.Text;

// Callback to handle extracting number from image. 
// Each recognised item is cleaned up and parsed with parseCode; when both 
// short parts were found they are joined instead. The result, or an empty 
// one, is passed on to the decode thread.
final class NumberResultCallback implements OnSuccessListener {
    private DecodeThread thread;
    private long startTime;
    private RectF region;
    
    public NumberResultCallback(DecodeThread decodeThread, long startTime, RectF region) {
        this.thread = decodeThread;
        this.startTime = startTime;
        this.region = region;
    }
    
    @Override
    public void onSuccess(Object text) {
        Text result = (Text)text;
        long decodeTime = System.currentTimeMillis();
        
        if (DecodeThread.DEBUG_MODE) {
            result.getText().toString();
        }
        
        List<Text.TextBlock> ocrItems = Collections.unmodifiableList(result.getTextBlocks());
        
        String front = "";
        String last = "";
        String plate = "";
        
        for (Text.TextBlock item : ocrItems) {
            String str = item.getText();
            if (str == null) str = "";
            if (DecodeThread.DEBUG_MODE) {
                System.currentTimeMillis();
            }
            // The pattern strips parentheses, spaces and newlines, so the length checks below
            // count only the remaining characters.
            str = DecodeThread.replacePattern(str, "[() \n]","");
            if (DecodeThread.DEBUG_MODE) {
            	System.currentTimeMillis();
            }
            if (str.length() < 10) {
                // A block accepted by isTwoChars is never tested with isEightChars.
                if (DecodeThread.isTwoChars(str)) {
                    front = str;
                    continue;
                }
                if (DecodeThread.isEightChars(str)) {
                    last = str;  
                }
                continue;
            }
            String parseCode;
            if (DecodeThread.DEBUG_MODE) {
                System.currentTimeMillis();
            }
            parseCode = thread.parseCode(str);
            if (DecodeThread.DEBUG_MODE) {
            	System.currentTimeMillis();
            }
            // Stop at the first full-length code
            if (parseCode.length() == 10) {
                plate = parseCode;
                break;
            }
        }
        long curTime = System.currentTimeMillis();
        if (DecodeThread.DEBUG_MODE) {
            String.valueOf(curTime);
        }
        
        if (DecodeThread.DEBUG_MODE) {
        	String.valueOf(curTime - this.startTime);
        }
        	
        // With a front of length 2 and a last of length 8 the result is front + last; on equal
        // lengths last goes first.
        if (!front.equals("") && !last.equals("")) {
            // Join both parts, the shorter one first
            if (front.length() < last.length()) {
                plate = front + last;
            } else {
                plate = last + front;
            }
        }
        if (DecodeThread.DEBUG_MODE) {
            System.currentTimeMillis();
        }
        // A plate taken from the loop was already parsed and is parsed again here. A joined pair
        // shorter than ten skips parsing.
        if (plate.length() >= 10) {
            plate = thread.parseCode(plate);
        }
        if (DecodeThread.DEBUG_MODE) {
            System.currentTimeMillis();
        }
        // Any length other than ten reports an empty kind with a null region.
        if (plate.length() == 10) {
            this.thread.onDetection("number", plate, null, region);
            return;
        }
        this.thread.onDetection("","", null, null);
    }
}
