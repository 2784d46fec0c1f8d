package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;

/**
 * Opens the FAQ search for failed invoice verification, the same target as MissionClickListener
 * type 0.
 */
public final class FaqClickListener implements View.OnClickListener {
    public final InvoiceListFragment2 fragment;

    /**
     * Constructs a {@code FaqClickListener} bound to the specified fragment.
     *
     * @param frag the {@link InvoiceListFragment2} instance used for launching the FAQ page
     */
    public FaqClickListener(InvoiceListFragment2 frag) {
        this.fragment = frag;
    }

    /**
     * Handles clicks by opening the FAQ page with the appropriate search mode.
     *
     * @param view the clicked view; nothing happens when it is null
     */
    @Override
    public final void onClick(View view) {
        FragmentActivity activity;
        // Also does nothing while the fragment's attachedActivity is null.
        if (view != null && (activity = fragment.attachedActivity) != null) {
            PageLauncher.openFaq(activity, FaqAccessType.Search.MISSION_INVOICE_VERIFY_FAIL);
        }
    }
}
