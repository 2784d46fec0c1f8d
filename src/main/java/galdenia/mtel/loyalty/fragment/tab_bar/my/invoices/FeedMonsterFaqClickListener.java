/*
 * Click listener that opens the FreshDesk FAQ entry WHAT_IST_FEED_MONSTER using the detail
 * fragment's context. The clicked view is not used.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.view.View;

import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;

public final class FeedMonsterFaqClickListener implements View.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public FeedMonsterFaqClickListener(InvoiceDetailFragment invoiceDetailFragment) {
        this.fragment = invoiceDetailFragment;
    }

    public final void onClick(View view) {
        PageLauncher.openFaq(this.fragment.context, FaqAccessType.FreshDesk.WHAT_IST_FEED_MONSTER);
    }
}
