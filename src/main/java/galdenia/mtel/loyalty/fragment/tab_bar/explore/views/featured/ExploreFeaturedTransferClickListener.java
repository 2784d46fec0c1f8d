/*
 * A click passes the stored Transfer, the fragment's current context and the constant 1 to
 * ExtensionKt.handleTransferAction.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.featured;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.model.page_no.Transfer;

public final class ExploreFeaturedTransferClickListener implements View.OnClickListener {
    public final Transfer transfer;
   public final ExploreFeaturedFragment fragment;

    public ExploreFeaturedTransferClickListener(Transfer dialog, ExploreFeaturedFragment fragment)
    {
        this.transfer = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        Transfer transfer = this.transfer;
        // With a null Transfer, the click has no effect, so the listener can be attached whether
        // or not a Transfer exists.
        if(transfer == null)
        {
            return;
        }
        else
        {
            ExtensionKt.handleTransferAction(this.fragment.getContext(), 1, transfer);
            return;
        }
    }
}
