// Stand-in for com.renritor.decoderAI.friendomtelv2.detection.DetectorFactory (vendor decoderAI SDK with its
// TensorFlow Lite model, neither obtainable here). The stand-in detector runs no model: it finds 2-D codes
// ("2d") in the input square with ZXing's QR detector (the finder patterns), a box of the code grown by a tenth
// of its size on each side; it reports no "number" or "date" regions. modelFile, inputSize and isQuantized are those of
// the model it stands for; labelFile, when the app's assets hold it, lists the labels it may report.
package com.renritor.decoderAI.friendomtelv2.detection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.google.zxing.NotFoundException;
import com.google.zxing.FormatException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DetectorFactory {
    private static final String LABEL_2D = "2d";

    private DetectorFactory() {
    }

    public static Detector create(Context context, String modelFile, String labelFile, int inputSize,
                                  boolean isQuantized) throws IOException {
        Set<String> labels = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(labelFile)))) {
            for (String line; (line = reader.readLine()) != null; ) labels.add(line.trim());
        } catch (FileNotFoundException e) {
            labels.add(LABEL_2D);
        }
        boolean finds2d = labels.contains(LABEL_2D);
        return bitmap -> finds2d ? detect2d(bitmap) : Collections.emptyList();
    }

    private static List<Recognition> detect2d(Bitmap bitmap) {
        List<Recognition> results = new ArrayList<>();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            BitMatrix matrix = new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)).getBlackMatrix();
            DetectorResult found = new com.google.zxing.qrcode.detector.Detector(matrix).detect();
            float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
            for (ResultPoint p : found.getPoints()) {
                left = Math.min(left, p.getX());
                top = Math.min(top, p.getY());
                right = Math.max(right, p.getX());
                bottom = Math.max(bottom, p.getY());
            }
            float padX = (right - left) / 10f;
            float padY = (bottom - top) / 10f;
            RectF box = new RectF(Math.max(0, left - padX), Math.max(0, top - padY),
                    Math.min(width, right + padX), Math.min(height, bottom + padY));
            results.add(new Recognition(LABEL_2D, 1f, box));
        } catch (NotFoundException | FormatException e) {
            // no 2-D code in this frame
        }
        return results;
    }
}
