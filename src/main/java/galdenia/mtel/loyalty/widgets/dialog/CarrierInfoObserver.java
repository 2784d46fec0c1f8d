/*
 * Observes carrier info for a GiftListDialog and opens at most one CarrierPopupWindow for it,
 * anchored on the dialog's layout view. The popup is stored in the dialog's onDismissCallback,
 * which also acts as the guard: while that field is non-null, new values open nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;
import galdenia.mtel.loyalty.model.carrier_apply.CarrierMasterInfo;

import kotlin.Unit;

import app.popup.CarrierPopupWindow;

public final class CarrierInfoObserver implements Observer {
    public final GiftListDialog owner;
    public final MainViewModel viewModel;

    public CarrierInfoObserver(GiftListDialog giftListDialog, MainViewModel viewModel) {
        this.owner = giftListDialog;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object it) {
        CarrierMasterInfo info = (CarrierMasterInfo) it;
        // A null value, a popup that is already stored, or a missing dialog context each leave the
        // screen unchanged.
        if (info != null) {
            if (this.owner.onDismissCallback == null) {
                Context context = this.owner.getDialogContext();
                if (context != null) {
                    CarrierPopupWindow popup = new CarrierPopupWindow(context, info);
                    popup.setOnDismiss(new DismissAction(this.owner));
                    popup.setOnDismissListener(new DismissListener2(this.owner, this.viewModel));
                    popup.showAtLocation(this.owner.layoutView, 81, 0, 0);
                    // emptyView is optional; when present, it is made visible together with the
                    // popup.
                    View emptyView = this.owner.emptyView;
                    if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
                    this.owner.onDismissCallback = popup;
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
    }
}
