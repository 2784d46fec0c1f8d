/*
 * Dialog click action that, when confirmed, sends the in-process fragment back to phone
 * registration by calling navigateToPhoneRegister with true.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class InProcessRefreshAction extends ClickAction {
    public final CarrierApplyInProcessFragment fragment;

    public InProcessRefreshAction(CarrierApplyInProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed() {
        fragment.navigateToPhoneRegister(true);
    }
}
