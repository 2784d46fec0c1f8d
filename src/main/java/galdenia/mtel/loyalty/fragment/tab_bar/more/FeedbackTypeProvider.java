/*
 * Supplies the feedback type from the fragment's lazily resolved page info, falling back to an
 * empty string when the page info or its type is null, so callers always get a non-null String.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.model.page_no.PageNoChildClass;

import kotlin.jvm.functions.Function0;

public final class FeedbackTypeProvider implements Function0 {
    public final FeedbackFragment fragment;

    public FeedbackTypeProvider(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PageNoChildClass.FeedbackPageG04_1 feedbackPageG04_1 = this.fragment.pageNoLazy.getValue();
        if (feedbackPageG04_1 != null) {
            String feedbackType = feedbackPageG04_1.getFeedbackType();
            if (feedbackType != null) {
                return feedbackType;
            }
        }
        return "";
    }
}
