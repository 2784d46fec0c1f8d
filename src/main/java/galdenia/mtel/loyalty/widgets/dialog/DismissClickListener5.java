/*
 * Closes the feed invoice dialog on a click, without reloading or changing any of its data first.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class DismissClickListener5 implements View.OnClickListener {
    public final FeedInvoiceDialog dialog;

    public DismissClickListener5(FeedInvoiceDialog feedInvoiceDialog) {
        this.dialog = feedInvoiceDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
