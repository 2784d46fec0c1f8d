package galdenia.mtel.loyalty.activity;

import androidx.navigation.v_2;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class CarrierApplyNavigateAction extends ClickAction {
    public final CarrierApplyActivity activity;

    public CarrierApplyNavigateAction(CarrierApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed() {
        v_2.b(this.activity).n();
    }
}
