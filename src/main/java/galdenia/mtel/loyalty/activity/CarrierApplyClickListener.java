/*
 * Click listener that passes every click to CarrierApplyActivity.handleBackNavigation, whatever
 * view was clicked.
 */
package galdenia.mtel.loyalty.activity;

import android.view.View;

public final class CarrierApplyClickListener implements View.OnClickListener {
    public final CarrierApplyActivity activity;

    public CarrierApplyClickListener(CarrierApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.handleBackNavigation();
    }
}
