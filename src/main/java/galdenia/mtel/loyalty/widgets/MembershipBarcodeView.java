/*
 * Draws a translucent dark overlay with a rounded-rectangle window cut out and white brackets at
 * the window's corners. onSizeChanged computes the window from fixed ratios of the view size and
 * stores it in frameBounds. onDraw reads frameBounds each time and rebuilds the bracket and mask
 * paths. It then paints the overlay, clears the mask area with a CLEAR-mode paint and strokes the
 * brackets on top.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import galdenia.mtel.loyalty.method.common.CommonUtils;

import app.popup.DeviceLevelUtils;

public class MembershipBarcodeView extends View {

    public final int shadowColor = Color.argb(0x33, 0, 0, 0);
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect frameBounds = new Rect();
    public final Path maskPath = new Path();
    public final Path cornerPath = new Path();
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean hasTopInset;

    public MembershipBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A software layer gives the view its own bitmap, so the CLEAR paint below erases overlay
        // pixels drawn in this view to transparent.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on its path, so the 1 dp offset s in onDraw is half of this 2 dp
        // width and keeps the brackets inside the window.
        cornerPaint.setStrokeWidth(CommonUtils.dpToPx(2));

        DeviceLevelUtils.getDeviceLevel(context);
        if (DeviceLevelUtils.getDeviceLevel(context) == 0) {
            // Device level 0 shifts the window's top down by 5 dp in onSizeChanged.
            hasTopInset = true;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = frameBounds.left, top = frameBounds.top, right = frameBounds.right, bottom = frameBounds.bottom;
        float insetX = CommonUtils.dpToPx(5), insetY = CommonUtils.dpToPx(5);

        int frameWidth = right - left;
        int frameHeight = bottom - top;
        float width = frameWidth - insetX * 2;
        // Each straight edge is the frame size minus the corner curve at both ends. For example, a
        // frame 600 px high with a 15 px inset gives 570 px.
        float height = frameHeight - insetY * 2;
        float s = CommonUtils.dpToPx(1),
                l = CommonUtils.dpToPx(25);

        maskPath.reset();
        cornerPath.reset();
        // white corner brackets around the frame
        cornerPath.moveTo(left + s, top + insetY + l);
        // Starting 25 dp below the top-left curve, each bracket draws a leg, a 5 dp curve and a 25
        // dp leg. The other three repeat this at the remaining corners, going clockwise.
        cornerPath.lineTo(left + s, top + insetY + s);
        cornerPath.rQuadTo(0, -insetY, insetX, -insetY);
        cornerPath.rLineTo(l, 0);

        cornerPath.moveTo(right - l - insetX - s, top + s);
        cornerPath.rLineTo(l, 0);
        cornerPath.rQuadTo(insetX, 0, insetX, insetY);
        cornerPath.rLineTo(0, l);

        cornerPath.moveTo(right - s, bottom - insetY - l);
        cornerPath.rLineTo(0, l - s);
        cornerPath.rQuadTo(0, insetY, -insetX, insetY);
        cornerPath.rLineTo(-l, 0);


        cornerPath.moveTo(left + l + s + insetX, bottom - s);
        cornerPath.rLineTo(-l, 0);
        cornerPath.rQuadTo(-insetX, 0, -insetX, -insetY);
        cornerPath.rLineTo(0, -l);


        // rounded rectangle cleared out of the shadow
        maskPath.moveTo(left, top + insetY);
        // The window corners use the same 5 dp curve as the brackets, so both outlines follow one
        // shape.
        maskPath.rQuadTo(0, -insetY, insetX, -insetY);
        maskPath.rLineTo(width, 0);
        maskPath.rQuadTo(insetX, 0, insetX, insetY);
        maskPath.rLineTo(0, height);
        maskPath.rQuadTo(0, insetY, -insetX, insetY);
        maskPath.rLineTo(-width, 0);
        maskPath.rQuadTo(-insetX, 0, -insetX, -insetY);
        maskPath.rLineTo(0, -height);
        maskPath.close();

        // Order matters: the overlay first, then clearing the window, then the brackets, so the
        // brackets stay visible over the cleared area.
        canvas.drawColor(shadowColor);
        canvas.drawPath(maskPath, clearPaint);
        canvas.drawPath(cornerPath, cornerPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float widthRatio = 0.8f;
        float heightRatio = 0.3f;

        // For a 1000 x 2000 px view: width 800, height 600, left 100, top 625 (2000 / 3.2), right
        // 900, bottom 1225.
        int width = (int) (w * widthRatio);
        int height = (int) (h * heightRatio);

        int left = (w - width) / 2;
        int top = (int) (h / 3.2);
        int right = left + width;
        int bottom = top + height;

        if (hasTopInset) {
            // Only top moves. Bottom was already computed, so the window loses 5 dp of height.
            top += CommonUtils.dpToPx(5);
        }

        frameBounds.left = left;
        frameBounds.top = top;
        frameBounds.right = right;
        frameBounds.bottom = bottom;
    }
}
