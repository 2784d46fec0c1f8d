/*
 * Clips an image view to a rounded rectangle whose per-corner radii come from XML attributes or
 * setters. The radii are held in corners as eight values: an x and a y radius for top-left,
 * top-right, bottom-right and bottom-left, in that order. onDraw rebuilds the clip path from these
 * radii and the current size before the image is drawn.
 */
package galdenia.mtel.loyalty.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import galdenia.mtel.loyalty.R;

/**
 * This class for rounded imageView for giving corner to corner design.
 *
 */
@Deprecated
public class CornerImageView extends AppCompatImageView {
    public final Path clipPath = new Path();
    public RectF bounds;
    /**
     * By default only the top two corners are rounded, by 70 px.
     */
    public float[] corners = {70, 70, 70, 70, 0, 0, 0, 0};

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
        float rounded = a.getFloat(R.styleable.CornerImageView_rounded, 0);
        float top = a.getFloat(R.styleable.CornerImageView_top, 0);
        a.recycle();

        // Later checks override earlier ones. rounded alone rounds all four corners and top alone
        // rounds the top two. With both set, the top corners get top and the bottom corners get
        // rounded.
        if (rounded != 0) {
            corners = new float[]{rounded, rounded, rounded, rounded, rounded, rounded, rounded, rounded};
        }
        if (top != 0) {
            corners = new float[]{top, top, top, top, 0, 0, 0, 0};
        }
        if (rounded != 0 && top != 0) {
            corners = new float[]{top, top, top, top, rounded, rounded, rounded, rounded};
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Bounds are taken from the current view size at each draw.
        if (bounds == null) {
            bounds = new RectF();
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, corners, Path.Direction.CW);
        // Clipping before super.onDraw makes the image itself follow the rounded corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    /**
     * Sets the corner radius.
     *
     * @param rounded
     */
    public void setAllRadius(float rounded) {
        corners = new float[]{rounded, rounded, rounded, rounded, rounded, rounded, rounded, rounded};
        invalidate();
    }

    /**
     * Sets the corner radius for the right side.
     *
     * @param top
     */
    public void setRightRadius(float top) {
        // Rounds only the top-right and bottom-right corners, using the value passed as top.
        corners = new float[]{0, 0, top, top, top, top, 0, 0};
        invalidate();
    }
}
