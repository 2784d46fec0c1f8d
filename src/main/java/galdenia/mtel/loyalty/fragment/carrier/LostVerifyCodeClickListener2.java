/*
 * Click listener on the lost-verification-code screen that moves to the login-barcode screen
 * through the navigation action that links the two. Navigation runs only when a controller is
 * found for the fragment.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import androidx.navigation.NavController;
import galdenia.mtel.loyalty.R;

public final class LostVerifyCodeClickListener2 implements View.OnClickListener{
    public final CarrierApplyLostVerifyCodeFragment fragment;

    public LostVerifyCodeClickListener2(CarrierApplyLostVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View it) {
        CarrierApplyLostVerifyCodeFragment fragment = this.fragment;
        NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
        // A null controller skips navigation quietly, so the click has no effect.
        if (controller != null) {
            controller.navigate(R.id.action_carrierApplyLostVerifyCodeFragment_to_carrierApplyLoginBarcodeFragment, null, null);
        }
    }
}
