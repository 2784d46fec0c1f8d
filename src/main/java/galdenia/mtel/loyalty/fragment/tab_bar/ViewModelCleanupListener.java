/*
 * When the invoice dialog closes, it drops the fragment's feedInvoiceDialog reference and posts
 * null to the view model's today-invoice list and banner holders, so their observers next receive
 * null.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.DialogInterface;

import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeViewModel;

public final class ViewModelCleanupListener implements DialogInterface.OnDismissListener {

    public final NewHomeFragment fragment;
    public final HomeViewModel viewModel;

    public ViewModelCleanupListener(NewHomeFragment fragment, HomeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.feedInvoiceDialog = null;
        viewModel.mutableTodayInvoiceList.postValue(null);
        viewModel.mutableTodayInvoiceBanner.postValue(null);
    }
}
