/*
 * Keeps the membership list dialog's content top margin equal to the navigation bar height,
 * checking again on every global layout pass.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class TopMarginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MembershipListDialog owner;

    public TopMarginLayoutListener(MembershipListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        MembershipListDialog owner = this.owner;
        // Throws ClassCastException unless the content layout's params carry margins.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) owner.contentLayout.getLayoutParams();
        // Set only on a change: setLayoutParams asks for another layout, which would run this again.
        if (layoutParams.topMargin == CommonUtils.getNavigationBarHeight(owner.activity)) return;
        // For example, a 126 px navigation bar gives a 126 px top margin.
        layoutParams.topMargin = CommonUtils.getNavigationBarHeight(owner.activity);
        owner.contentLayout.setLayoutParams(layoutParams);
    }
}
