/*
 * Removes the click listener from the title view, then reloads the feed invoice list from index 0,
 * unlike the confirm listener, which uses the current index.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import app.databinding.DetailPanelBinding;

public final class ResetClickListener implements View.OnClickListener {
    public final DetailPanelBinding container;
    public final FeedInvoiceDialog dialog;

    public ResetClickListener(DetailPanelBinding binding, FeedInvoiceDialog feedInvoiceDialog) {
        container = binding;
        dialog = feedInvoiceDialog;
    }

    @Override
    public void onClick(View v) {
        this.container.titleView.setOnClickListener(null);
        this.dialog.getHomeViewModel().getFeedInvoiceList(0);
    }
}
