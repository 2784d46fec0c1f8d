/*
 * Computes the smallest scroll offset at which the swipe-hint button starts to show: the button's
 * left edge minus the scroll view's width.
 */
package app.explore.ui;

import galdenia.mtel.loyalty.widgets.SnapRevealHorizontalScrollView;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class RevealMinOffset implements Function0 {
    public final SwipeHintViewHolder owner;
    public final SnapRevealHorizontalScrollView scrollView;

    public RevealMinOffset(SwipeHintViewHolder swipeHintViewHolder, SnapRevealHorizontalScrollView snapRevealHorizontalScrollView) {
        this.owner = swipeHintViewHolder;
        this.scrollView = snapRevealHorizontalScrollView;
    }

    @Override
    public final Object invoke() {
        // Negative results floor at 0. For example, left 900 and width 600 give 300, while left
        // 400 gives 0.
        return RangesKt.coerceAtLeast(this.owner.getBinding().swipeHintButton.getLeft() - this.scrollView.getWidth(), 0);
    }
}
