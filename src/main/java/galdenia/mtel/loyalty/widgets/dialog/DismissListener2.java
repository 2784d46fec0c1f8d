/*
 * When the gift list popup closes, this hides its empty view, clears the view model's carrier
 * master value and drops the dialog's dismiss callback.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;
import android.widget.PopupWindow;

import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;

public final class DismissListener2 implements PopupWindow.OnDismissListener {
    public final GiftListDialog dialog;
    public final MainViewModel viewModel;

    public DismissListener2(GiftListDialog giftListDialog, MainViewModel mainViewModel) {
        this.dialog = giftListDialog;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onDismiss() {
        GiftListDialog giftListDialog = this.dialog;
        MainViewModel mainViewModel = this.viewModel;

        View view = giftListDialog.emptyView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        ((androidx.lifecycle.MutableLiveData) mainViewModel.getCarrierMaster()).setValue(null);
        giftListDialog.onDismissCallback = null;
    }
}
