/*
 * Click listener on the last carrier-apply step that moves the fragment to its next step by
 * calling navigateNext, reading no input first.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

public final class LastStepNextClickListener implements View.OnClickListener{
    public final CarrierApplyLastStepFragment fragment;

    public LastStepNextClickListener(CarrierApplyLastStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateNext();
    }
}
