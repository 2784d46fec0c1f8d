/*
 * Asks the dialog's home view model to load the feed invoice list at the dialog's current index,
 * not from the start.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class ConfirmClickListener7 implements View.OnClickListener {
    public final FeedInvoiceDialog dialog;

    public ConfirmClickListener7(FeedInvoiceDialog feedInvoiceDialog) {
        this.dialog = feedInvoiceDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.getHomeViewModel().getFeedInvoiceList(this.dialog.getCurrentIndex());
    }
}
