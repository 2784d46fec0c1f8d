/*
 * Click listener that asks a FeedInvoiceDialog2's view model to load the tomorrow invoice list
 * from the dialog's lastOffset, passing true; both are read from the dialog at each click.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
        public final FeedInvoiceDialog2 dialog;

        public ReloadClickListener(FeedInvoiceDialog2 feedInvoiceDialog2) {
            this.dialog = feedInvoiceDialog2;
        }

        @Override
        public final void onClick(View view) {
            FeedInvoiceDialog2 feedInvoiceDialog2 = dialog;
            feedInvoiceDialog2.viewModel.getTomorrowInvoiceList(feedInvoiceDialog2.lastOffset, true);
        }
    }
