package galdenia.mtel.loyalty.widgets.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.common.BitMatrix;

/**
 * Draws an encoded barcode: a set cell is black, any other white, one pixel a cell, so the bitmap
 * has the matrix size (which can differ from the size requested from the writer).
 */
public final class BarcodeBitmaps {
    private BarcodeBitmaps() {
    }

    public static Bitmap fromMatrix(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
