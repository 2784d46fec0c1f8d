// Stand-in for com.xujiaji.happybubble.BubbleLayout (HappyBubble library, not served here): a FrameLayout
// drawn as a speech bubble (a rounded box with a small arrow at its bottom edge) around its children.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final float radius;
    private final float arrow;
    private int lookPosition = -1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        arrow = 8 * density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) arrow);
    }

    /** Puts the arrow's tip at x (pixels from the left edge); -1 centres it. */
    public void setLookPosition(int x) {
        lookPosition = x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight() - arrow;
        box.set(0, 0, w, h);
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        float x = lookPosition >= 0 ? lookPosition : w / 2;
        path.moveTo(x - arrow, h);
        path.lineTo(x, h + arrow);
        path.lineTo(x + arrow, h);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
