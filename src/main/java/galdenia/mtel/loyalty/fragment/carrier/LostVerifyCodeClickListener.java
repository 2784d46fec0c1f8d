/*
 * Click listener that moves from the lost-verify-code page to the send-code page. It forwards the
 * fragment's isCarrierRegisterLastStep flag under the "is_carrier_register_last_step" argument.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import bundle.BundleBuilder;

import galdenia.mtel.loyalty.R;
import kotlin.TuplesKt;

public final class LostVerifyCodeClickListener implements View.OnClickListener {

    public final CarrierApplyLostVerifyCodeFragment fragment;

    public LostVerifyCodeClickListener(CarrierApplyLostVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CarrierApplyLostVerifyCodeFragment carrierApplyLostVerifyCodeFragment = this.fragment;
        NavController controller = FragmentKt.findNavController(carrierApplyLostVerifyCodeFragment);
        // Navigation happens only when a controller is returned; otherwise the click does nothing.
        if (controller != null) {
            controller.navigate(R.id.action_carrierApplyLostVerifyCodeFragment_to_carrierApplySendCodeFragment, BundleBuilder.bundleOf(TuplesKt.to("is_carrier_register_last_step", carrierApplyLostVerifyCodeFragment.isCarrierRegisterLastStep)), null);
        }
    }
}
