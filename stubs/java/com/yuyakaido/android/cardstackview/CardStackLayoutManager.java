// Stand-in for com.yuyakaido.android.cardstackview.CardStackLayoutManager (CardStackView library, not served
// here): lays the adapter's cards out as a stack (the top card in front, the next ones scaled down behind it),
// swipes the top card away by drag or by CardStackView.swipe(), and tells its listener.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards out as a stack, with the front card's adapter position kept in topPosition.
 * translationInterval is applied here as pixels per depth step, so the default 8 shifts each
 * deeper card by 8 px, whereas the library converts that value from dp to pixels first.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final Context context;
    private final CardStackListener listener;
    private float swipeThreshold = 0.3f;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float scaleInterval = 0.95f;
    private float translationInterval = 8f;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    /** Adapter position of the card in front. */
    private int topPosition = 0;
    private boolean swiping = false;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        requestLayout();
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
        requestLayout();
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (topPosition > count) topPosition = count;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        // Deeper cards first, so that the top card is drawn last (in front).
        for (int depth = visibleCount - 1; depth >= 0; depth--) {
            int position = topPosition + depth;
            if (position >= count) continue;
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, left, top, right, bottom);
            // This scale is 1 − scaleInterval × depth, so the default 0.95 gives 0.05 at depth 1
            // and 0 at depth 2. The library scales by 1 − (1 − scaleInterval) × depth instead,
            // which gives 0.95 and 0.90 for those depths.
            float scale = Math.max(0f, 1f - scaleInterval * depth);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setRotation(0f);
            card.setTranslationX(0f);
            float shift = translationInterval * depth;
            card.setTranslationY(stackFrom == StackFrom.Top ? -shift : stackFrom == StackFrom.Bottom ? shift : 0f);
        }
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        // Removing cards that were already swiped keeps the card in front where it is.
        if (positionStart < topPosition) {
            topPosition = Math.max(positionStart, topPosition - itemCount);
        }
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        topPosition = 0;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        topPosition = 0;
        removeAllViews();
    }

    public int getTopPosition() {
        return topPosition;
    }

    /** The view of the card in front, or null when no card is left. */
    View getTopView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && getPosition(child) == topPosition) return child;
        }
        return null;
    }

    /** Follows a drag of the top card by (dx, dy). */
    void drag(float dx, float dy) {
        View top = getTopView();
        if (top == null || swiping) return;
        top.setTranslationX(dx);
        top.setTranslationY(dy);
        top.setRotation(20f * dx / Math.max(1, getWidth()));
    }

    /** Ends a drag: past the threshold the card goes off the stack, else it comes back. */
    void release(float dx, float dy) {
        View top = getTopView();
        if (top == null || swiping) return;
        boolean horizontal = Math.abs(dx) >= Math.abs(dy);
        float ratio = horizontal ? Math.abs(dx) / Math.max(1, getWidth()) : Math.abs(dy) / Math.max(1, getHeight());
        if (ratio >= swipeThreshold) {
            Direction direction = horizontal ? (dx < 0 ? Direction.Left : Direction.Right) : (dy < 0 ? Direction.Top : Direction.Bottom);
            swipeTop(direction, Duration.Fast.duration, null);
        } else {
            top.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(Duration.Fast.duration).setListener(null).start();
            listener.onCardCanceled();
        }
    }

    /** Swipes the top card as the swipe animation setting says. */
    void swipe() {
        swipeTop(swipeAnimationSetting.direction, swipeAnimationSetting.duration, swipeAnimationSetting);
    }

    private void swipeTop(Direction direction, int duration, SwipeAnimationSetting setting) {
        View top = getTopView();
        if (top == null || swiping) return;
        swiping = true;
        ViewPropertyAnimator animator = top.animate().setDuration(duration);
        if (setting != null) animator.setInterpolator(setting.interpolator);
        switch (direction) {
            case Left: animator.translationX(-getWidth() * 1.5f).rotation(-20f); break;
            case Right: animator.translationX(getWidth() * 1.5f).rotation(20f); break;
            case Top: animator.translationY(-getHeight() * 1.5f); break;
            case Bottom: animator.translationY(getHeight() * 1.5f); break;
        }
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator.setListener(null);
                swiping = false;
                topPosition++;
                requestLayout();
                listener.onCardSwiped(direction);
            }
        }).start();
    }
}
