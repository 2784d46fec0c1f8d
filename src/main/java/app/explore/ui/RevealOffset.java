/*
 * Computes the full reveal offset: the same floored minimum as RevealMinOffset, plus the holder's
 * current revealWidth value.
 */
package app.explore.ui;

import galdenia.mtel.loyalty.widgets.SnapRevealHorizontalScrollView;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class RevealOffset implements Function0 {
    public final SwipeHintViewHolder owner;
    public final SnapRevealHorizontalScrollView scrollView;

    public RevealOffset(SwipeHintViewHolder swipeHintViewHolder, SnapRevealHorizontalScrollView snapRevealHorizontalScrollView) {
        this.owner = swipeHintViewHolder;
        this.scrollView = snapRevealHorizontalScrollView;
    }

    @Override
    public final Object invoke() {
        SwipeHintViewHolder owner = this.owner;
        int minOffset = RangesKt.coerceAtLeast(owner.getBinding().swipeHintButton.getLeft() - this.scrollView.getWidth(), 0);
        // Example: left 900 and width 600 give a minimum of 300; with revealWidth 120 the result
        // is 420.
        return ((Number) owner.revealWidth.getValue()).intValue() + minOffset;
    }
}
