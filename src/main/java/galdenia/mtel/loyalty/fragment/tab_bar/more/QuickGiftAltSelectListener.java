/*
 * Click handler that toggles the quick gift prize info and then anchors the prize layout to the
 * view id of the binding's secondAnchor.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.view.View;

import app.databinding.PageItemHolder;

public final class QuickGiftAltSelectListener implements View.OnClickListener {
    public final PageItemHolder binding;
    public final QuickGiftFragment fragment;

    public QuickGiftAltSelectListener(QuickGiftFragment quickGiftFragment, PageItemHolder pageItemHolder) {
        this.binding = pageItemHolder;
        this.fragment = quickGiftFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuickGiftFragment quickGiftFragment = this.fragment;
        quickGiftFragment.togglePrizeInfo();
        // The anchor id comes from the PageItemHolder captured at construction, not from the
        // clicked view.
        quickGiftFragment.setPrizeLayoutAnchor(this.binding.secondAnchor.getId());
    }
}
