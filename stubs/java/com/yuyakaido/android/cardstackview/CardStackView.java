// Stand-in for com.yuyakaido.android.cardstackview.CardStackView (CardStackView library, not served here):
// a RecyclerView for a CardStackLayoutManager, passing drags of the top card to it, and swipe().
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Swipes the top card as the layout manager's swipe animation setting says. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!(getLayoutManager() instanceof CardStackLayoutManager)) return super.onInterceptTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(e.getX() - downX, e.getY() - downY) > touchSlop) dragging = true;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!(getLayoutManager() instanceof CardStackLayoutManager)) return super.onTouchEvent(e);
        CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                manager.drag(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) manager.release(dx, dy);
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) manager.release(0f, 0f);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
