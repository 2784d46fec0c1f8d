/*
 * When the popup closes, sets the view model's _carrierMaster value to null, so its observers
 * receive null.
 */
package galdenia.mtel.loyalty.activity;

import android.widget.PopupWindow;

import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;

public final class MainViewModelDismissListener implements PopupWindow.OnDismissListener {
    public final MainViewModel viewModel;

    public MainViewModelDismissListener(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onDismiss() {
        this.viewModel._carrierMaster.setValue(null);
    }
}
