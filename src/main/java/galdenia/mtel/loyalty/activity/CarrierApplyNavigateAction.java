/*
 * Dialog action that, on confirm, moves up one destination in the navigation graph hosted in
 * carrier_apply_nav_container of CarrierApplyActivity.
 */
package galdenia.mtel.loyalty.activity;

import androidx.navigation.Navigation;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class CarrierApplyNavigateAction extends ClickAction {
    public final CarrierApplyActivity activity;

    public CarrierApplyNavigateAction(CarrierApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed() {
        Navigation.findNavController(this.activity, R.id.carrier_apply_nav_container).navigateUp();
    }
}
