// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (SwipeMenuListView library, not served here):
// a ListView whose rows open a menu of buttons when swiped left, with its OnMenuItemClickListener (a menu button
// was clicked; returning false lets the list close the row's menu) and OnMenuStateChangeListener.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Each row opens its menu only by a leftward drag. A move that passes the touch slop and is more
 * horizontal than vertical is taken from the children. The row under the down touch is then
 * scrolled to its starting scroll minus the finger's travel. On release the row snaps open if it
 * is scrolled past half its menu width, and closed otherwise. Unlike the SwipeMenuListView
 * library, which also offers right swipes through setSwipeDirection, this stub has no swipe
 * direction.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnMenuStateChangeListener onMenuStateChangeListener;
    private boolean slideAble = true;
    private SwipeMenuLayout touchView;
    private float downX;
    private float downY;
    private int downScroll;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    SwipeMenuCreator getMenuCreator() {
        return menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener onMenuStateChangeListener) {
        this.onMenuStateChangeListener = onMenuStateChangeListener;
    }

    /** Whether rows may be swiped open. */
    public void setSlideAble(boolean slideAble) {
        this.slideAble = slideAble;
    }

    /** The row last touched (the one whose menu may be open), or null. */
    public SwipeMenuLayout getTouchView() {
        return touchView;
    }

    public void smoothCloseMenu() {
        if (touchView != null && touchView.getScrollX() > 0) {
            touchView.smoothCloseMenu();
            if (onMenuStateChangeListener != null) onMenuStateChangeListener.onMenuClose(touchView.getPosition());
        }
    }

    void onMenuItemClick(SwipeMenuLayout row, SwipeMenu menu, int index) {
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(row.getPosition(), menu, index);
        touchView = row;
        if (!keepOpen) smoothCloseMenu();
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) return null;
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideAble) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                SwipeMenuLayout row = rowAt(downX, downY);
                if (touchView != null && touchView != row && touchView.getScrollX() > 0) {
                    // Touching another row closes the open one.
                    smoothCloseMenu();
                }
                touchView = row;
                downScroll = row != null ? row.getScrollX() : 0;
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (touchView != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    return true;
                }
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideAble || touchView == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = touchView.getScrollX();
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (!swiping && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                }
                if (swiping) {
                    touchView.dragTo(downScroll - (int) (ev.getX() - downX));
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    boolean wasOpen = downScroll > 0;
                    if (touchView.getScrollX() > touchView.getMenuWidth() / 2) {
                        touchView.smoothOpenMenu();
                        if (onMenuStateChangeListener != null) onMenuStateChangeListener.onMenuOpen(touchView.getPosition());
                    } else {
                        touchView.smoothCloseMenu();
                        if (wasOpen && onMenuStateChangeListener != null) onMenuStateChangeListener.onMenuClose(touchView.getPosition());
                    }
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }
}
