/*
 * Shows a carrier popup whenever the observed value is a non-null carrier record, anchored to the
 * bottom center of the main activity's root view. Before showing it, the observer sets the
 * activity's popup state to 2. When the popup is dismissed, control passes to the main view model
 * through the dismiss listener.
 */
package galdenia.mtel.loyalty.activity;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;
import galdenia.mtel.loyalty.model.carrier_apply.CarrierMasterInfo;

import java.util.Objects;

import app.popup.CarrierPopupWindow;

public final class CarrierInfoObserver implements Observer {
    public final MainActivity activity;

    public CarrierInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CarrierMasterInfo carrierInfo = (CarrierMasterInfo) obj;
        if (carrierInfo != null) {
            MainActivity mainActivity = activity;
            mainActivity.setPopupState(2);
            CarrierPopupWindow popupWindow = new CarrierPopupWindow(mainActivity.getContext(), carrierInfo);
            MainViewModel viewModel = mainActivity.mainViewModel;
            // Throws if the activity's view model is not yet set, before any popup is created or
            // shown.
            Objects.requireNonNull(viewModel);
            popupWindow.setOnDismissListener(new MainViewModelDismissListener(viewModel));
            // 81 = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
            popupWindow.showAtLocation(mainActivity.rootView, 81, 0, 0);
        }
    }
}
