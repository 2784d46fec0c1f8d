// Stand-in for com.baoyz.swipemenulistview.SwipeMenuLayout (SwipeMenuListView library, not served here):
// one row: the adapter's view, with its menu buttons laid out past its right edge; opening the menu
// scrolls the row left by the menu's width.
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuLayout extends FrameLayout {
    private final SwipeMenuListView listView;
    private final LinearLayout menuView;
    private View contentView;
    private int position;
    private ValueAnimator animator;

    SwipeMenuLayout(Context context, SwipeMenuListView listView) {
        super(context);
        this.listView = listView;
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    void bind(int position, View content, SwipeMenu menu) {
        this.position = position;
        if (content != contentView) {
            if (contentView != null) removeView(contentView);
            contentView = content;
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        menuView.removeAllViews();
        if (menu != null) {
            for (SwipeMenuItem item : menu.getItems()) {
                // Each button here is a bare TextView. The library's menu view also shows an
                // item's icon and background; this one uses only the title and its size and
                // colour.
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                if (item.getTitle() != null) button.setText(item.getTitle());
                if (item.getTitleSize() > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                int index = menuView.getChildCount();
                button.setOnClickListener(v -> listView.onMenuItemClick(this, menu, index));
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        cancelAnimation();
        scrollTo(0, 0);
    }

    View getContentView() {
        return contentView;
    }

    int getPosition() {
        return position;
    }

    int getMenuWidth() {
        return menuView.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = contentView != null ? contentView.getMeasuredHeight() : getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (contentView != null) contentView.layout(0, 0, width, height);
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
    }

    public boolean isOpen() {
        // Open is read from the scroll position on each call, not from a kept state as in the
        // library, so a drag that reaches the menu's width already counts as open.
        return getScrollX() > 0 && getScrollX() >= getMenuWidth();
    }

    void dragTo(int scroll) {
        cancelAnimation();
        scrollTo(Math.max(0, Math.min(getMenuWidth(), scroll)), 0);
    }

    public void smoothOpenMenu() {
        animateTo(getMenuWidth());
    }

    public void smoothCloseMenu() {
        animateTo(0);
    }

    private void animateTo(int scroll) {
        cancelAnimation();
        animator = ValueAnimator.ofInt(getScrollX(), scroll);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
