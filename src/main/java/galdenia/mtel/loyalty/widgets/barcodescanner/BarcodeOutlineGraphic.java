/*
 * Paints one detected barcode on a GraphicOverlay. It draws four edges between the corner points,
 * fills a polygon over the same points and, when showIcon is set, draws a magnifier drawable
 * centred on the shape. The icon and both paints are resolved once in the constructor through the
 * application context. Painting happens only on a draw call made while needsRedraw is true. That
 * call clears the flag, so later overlay redraws paint nothing for this graphic until a caller
 * sets the flag back to true.
 */
package galdenia.mtel.loyalty.widgets.barcodescanner;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import galdenia.mtel.loyalty.R;

public final class BarcodeOutlineGraphic extends GraphicOverlay.Graphic {
    /**
     * Read at draw time: the icon's bounds are computed either way, but the icon is drawn only
     * when this is true.
     */
    public boolean showIcon = false;

    public final com.google.mlkit.vision.barcode.common.Barcode barcode;
    public final Paint outlinePaint;
    public final Paint fillPaint;
    public final Drawable icon; // 放大鏡icon

    /**
     * Starts true so the first overlay draw paints the graphic. It is cleared before any other
     * check, so even an early return for missing corners uses it up.
     */
    public boolean needsRedraw = true;

    public BarcodeOutlineGraphic(GraphicOverlay overlay, com.google.mlkit.vision.barcode.common.Barcode barcode) {
        super(overlay);

        Resources resource = overlay.getContext().getApplicationContext().getResources();
        icon = ResourcesCompat.getDrawable(resource, R.drawable.magnifier, null);

        this.barcode = barcode;
        outlinePaint = new Paint();
        outlinePaint.setStrokeWidth(8);
        outlinePaint.setColor(androidx.core.content.ContextCompat.getColor(overlay.getContext().getApplicationContext(),R.color.activity_background));
        fillPaint = new Paint();
        fillPaint.setColor(androidx.core.content.ContextCompat.getColor(overlay.getContext().getApplicationContext(),R.color.transparent_white));
        fillPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public final void draw(Canvas canvas) {
        if(needsRedraw) {
            needsRedraw = false;
            if (this.barcode != null) {
                Point[] corners = barcode.getCornerPoints();
                // Null or fewer than four corners ends the draw with nothing painted; after this
                // point only indices 0 to 3 are used.
                if (corners == null || corners.length < 4) return;

                // 将坐标转换为视图坐标系
                corners[0] = new Point((int) translateX(corners[0].x), (int) translateY(corners[0].y));
                corners[1] = new Point((int) translateX(corners[1].x), (int) translateY(corners[1].y));
                corners[2] = new Point((int) translateX(corners[2].x), (int) translateY(corners[2].y));
                corners[3] = new Point((int) translateX(corners[3].x), (int) translateY(corners[3].y));

                // Edges run 0-1-2-3-0, so the corners are taken to be in order around the barcode.
                // The corner array was overwritten in place with view coordinates truncated to
                // int, and outlinePaint's stroke width of 8 sets the line thickness.
                canvas.drawLine(corners[0].x, corners[0].y, corners[1].x, corners[1].y, outlinePaint);
                canvas.drawLine(corners[1].x, corners[1].y, corners[2].x, corners[2].y, outlinePaint);
                canvas.drawLine(corners[2].x, corners[2].y, corners[3].x, corners[3].y, outlinePaint);
                canvas.drawLine(corners[3].x, corners[3].y, corners[0].x, corners[0].y, outlinePaint);

                {
                    // 創建路徑
                    Path path = new Path();
                    // The fill is painted after the edges, so it covers the inner half of each
                    // 8-pixel outline stroke.
                    path.moveTo(corners[0].x, corners[0].y);
                    path.lineTo(corners[1].x, corners[1].y);
                    path.lineTo(corners[2].x, corners[2].y);
                    path.lineTo(corners[3].x, corners[3].y);
                    path.close();

                    // 繪製圖形內容
                    canvas.drawPath(path, fillPaint);
                }

                {
                    // 計算四個頂點的中心點
                    float centerX = (corners[0].x + corners[2].x) / 2f; // 使用對角線頂點計算
                    // Example: corner 0 at (100, 200) and corner 2 at (300, 400) give a centre of
                    // (200, 300).
                    float centerY = (corners[0].y + corners[2].y) / 2f;

                    // 設置放大鏡的繪製範圍
                    int iconWidth = icon.getIntrinsicWidth();
                    int iconHeight = icon.getIntrinsicHeight();

                    // With a 48 by 48 icon and that centre, the bounds become left 176, top 276,
                    // right 224, bottom 324.
                    float left = centerX - iconWidth / 2f;
                    float top = centerY - iconHeight / 2f;

                    icon.setBounds((int) left, (int) top, (int) (left + iconWidth), (int) (top + iconHeight));

                    // 在中心繪製放大鏡
                    if (showIcon){
                        icon.draw(canvas);
                    }
                }
            } else {
                throw new IllegalStateException("Attempting to draw a null barcode.");
            }
        }
    }
}
