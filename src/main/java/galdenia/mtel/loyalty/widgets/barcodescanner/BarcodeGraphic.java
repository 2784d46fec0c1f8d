/*
 * Draws one detected barcode as a green, 4-pixel stroked rectangle on a GraphicOverlay. The paint
 * is built once in the constructor. Each draw maps the barcode's bounding box from image to view
 * coordinates through the inherited translateX and translateY, then strokes it.
 */
package galdenia.mtel.loyalty.widgets.barcodescanner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class BarcodeGraphic extends GraphicOverlay.Graphic {
    public final Paint boxPaint;
    public final com.google.mlkit.vision.barcode.common.Barcode barcode;

    public BarcodeGraphic(GraphicOverlay overlay, com.google.mlkit.vision.barcode.common.Barcode barcode) {
        super(overlay);
        this.barcode = barcode;

        boxPaint = new Paint();
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4.0f);
    }

    @Override
    public final void draw(Canvas canvas) {
        // A null barcode is rejected with IllegalStateException instead of being skipped.
        if (this.barcode != null) {
            // The box is copied into a new RectF on each call, so the barcode's own Rect is left
            // unchanged.
            RectF rect = new RectF(barcode.getBoundingBox());
            // Example without mirroring: with scale 2 and offsetX 10, image x 100 maps to 100*2-10
            // = 190.
            rect.left = this.translateX(rect.left);
            rect.top = this.translateY(rect.top);
            rect.right = this.translateX(rect.right);
            rect.bottom = this.translateY(rect.bottom);
            canvas.drawRect(rect, boxPaint);
        } else {
            throw new IllegalStateException("Attempting to draw a null barcode.");
        }
    }

}
