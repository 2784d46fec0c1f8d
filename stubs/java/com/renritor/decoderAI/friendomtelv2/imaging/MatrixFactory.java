// Stand-in for com.renritor.decoderAI.friendomtelv2.imaging.MatrixFactory (vendor decoderAI SDK, source not in
// the tree): the matrix from frame pixels to the detector's input, and NV21 (YUV 4:2:0 semi-planar) frames to
// ARGB pixels.
package com.renritor.decoderAI.friendomtelv2.imaging;

import android.graphics.Matrix;

public final class MatrixFactory {
    private MatrixFactory() {
    }

    /**
     * Maps a srcWidth x srcHeight frame, turned by applyRotation degrees (a multiple of 90) about its centre,
     * onto dstWidth x dstHeight: stretched to fill it, or scaled evenly to cover it when maintainAspectRatio.
     */
    public static Matrix createForwardMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                             int applyRotation, boolean maintainAspectRatio) {
        Matrix matrix = new Matrix();
        if (applyRotation != 0) {
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
            matrix.postRotate(applyRotation);
        }
        boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;
        int inWidth = transpose ? srcHeight : srcWidth;
        int inHeight = transpose ? srcWidth : srcHeight;
        if (inWidth != dstWidth || inHeight != dstHeight) {
            float scaleX = dstWidth / (float) inWidth;
            float scaleY = dstHeight / (float) inHeight;
            if (maintainAspectRatio) {
                float scale = Math.max(scaleX, scaleY);
                matrix.postScale(scale, scale);
            } else {
                matrix.postScale(scaleX, scaleY);
            }
        }
        if (applyRotation != 0) {
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }
        return matrix;
    }

    /** Converts an NV21 frame (width x height luminance bytes, then interleaved V/U at half resolution). */
    public static void fillPixels(byte[] input, int width, int height, int[] output) {
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                int y = 0xff & input[j * width + i];
                if ((i & 1) == 0) {
                    v = (0xff & input[uvp++]) - 128;
                    u = (0xff & input[uvp++]) - 128;
                }
                output[j * width + i] = argb(y, u, v);
            }
        }
    }

    private static int argb(int y, int u, int v) {
        y = Math.max(y - 16, 0);
        int y1192 = 1192 * y;
        int r = clamp(y1192 + 1634 * v);
        int g = clamp(y1192 - 833 * v - 400 * u);
        int b = clamp(y1192 + 2066 * u);
        return 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
    }

    private static int clamp(int value) {
        return Math.min(Math.max(value, 0), 262143);
    }
}
