// Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView library, not served here):
// a loading view that shows, hides and turns. It draws one turning arc in the indicator colour.
package com.wang.avi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a single arc that turns once a second in the indicator colour, white when no
 * indicatorColor is set. The library's view instead draws the indicator named by its indicatorName
 * attribute, animated in that indicator's own way; this stub reads only indicatorColor and ignores
 * every other attribute.
 */
public class AVLoadingIndicatorView extends View {
    private static final long TURN_MILLIS = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private boolean turning;
    private long startedAt;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = Color.WHITE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, galdenia.mtel.loyalty.R.styleable.AVLoadingIndicatorView, defStyleAttr, 0);
            color = a.getColor(galdenia.mtel.loyalty.R.styleable.AVLoadingIndicatorView_indicatorColor, color);
            a.recycle();
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Makes the view visible and starts turning. */
    public void show() {
        setVisibility(VISIBLE);
        start();
    }

    /** Stops turning and removes the view from the layout. */
    public void hide() {
        stop();
        setVisibility(GONE);
    }

    private void start() {
        if (!turning) {
            turning = true;
            startedAt = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    private void stop() {
        turning = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && isAttachedToWindow() && getVisibility() == VISIBLE) start();
        else stop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float side = Math.min(w, h);
        if (side <= 0) return;
        float stroke = side / 10f;
        paint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (w - side) / 2f + stroke / 2f;
        float top = getPaddingTop() + (h - side) / 2f + stroke / 2f;
        arc.set(left, top, left + side - stroke, top + side - stroke);
        long elapsed = turning ? SystemClock.uptimeMillis() - startedAt : 0L;
        float angle = 360f * (elapsed % TURN_MILLIS) / TURN_MILLIS;
        canvas.drawArc(arc, angle, 270f, false, paint);
        if (turning) postInvalidateOnAnimation();
    }
}
