/*
 * Function0 with two bodies. Kind 0 returns the current value of the CarrierGuideActivity's source
 * id holder. Any other kind returns FeedbackFragment.findFeedbackPage for the target fragment.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.fragment.tab_bar.more.FeedbackFragment;

import kotlin.jvm.functions.Function0;

// The kind index selects the invoke() body.
public final class GuideResultSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public GuideResultSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((CarrierGuideActivity) target).getSourceIdHolder().getValue();
            default:
                return FeedbackFragment.findFeedbackPage((FeedbackFragment) target);
        }
    }
}
