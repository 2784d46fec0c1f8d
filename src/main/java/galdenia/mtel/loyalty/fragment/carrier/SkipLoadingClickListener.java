/*
 * Click listener for skipping on the carrier main page. It records in preferences that carrier
 * apply was clicked and logs a select-content event with two fixed labels. It then exits to main.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;
import galdenia.mtel.loyalty.method.api.AppPrefs;

public final class SkipLoadingClickListener implements View.OnClickListener {

    public final CarrierApplyMainFragment fragment;

    public SkipLoadingClickListener(CarrierApplyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CarrierApplyMainFragment carrierApplyMainFragment = this.fragment;
        // The preference flag is written before exitToMain, so it is already stored when the page
        // is left.
        AppPrefs.setCarrierApplyClicked(carrierApplyMainFragment.getContext());
        SelectContentLogger.INSTANCE.logSelectContent("Onboarding-綁載具頁", "點擊略過載具設定");
        carrierApplyMainFragment.exitToMain();
    }
}
