/*
 * Click listener that calls getTomorrowInvoiceList on a HomeViewModel with the
 * FeedInvoiceDialog2's lastOffset and true. Unlike ReloadClickListener, it keeps its own view
 * model reference instead of reading the dialog's.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel;

public final class ViewModelClickListener implements View.OnClickListener {
    public final HomeViewModel viewModel;
    public final FeedInvoiceDialog2 dialog;

    public ViewModelClickListener(HomeViewModel homeViewModel, FeedInvoiceDialog2 feedInvoiceDialog2) {
        this.viewModel = homeViewModel;
        this.dialog = feedInvoiceDialog2;
    }

    @Override
    public final void onClick(View view) {
        // lastOffset is read when the click happens, so it reflects the dialog's latest value.
        int lastOffset = dialog.lastOffset;
        viewModel.getTomorrowInvoiceList(lastOffset, true);
    }
}
