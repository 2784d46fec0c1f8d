/*
 * Click listener that moves from the carrier register page to the lost-verify-code page with no
 * arguments. The send-code path passes the last-step flag; this one does not. It navigates only
 * when a controller is returned.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import galdenia.mtel.loyalty.R;

public final class RegisterNavClickListener implements View.OnClickListener {

    public final CarrierApplyRegisterFragment fragment;

    public RegisterNavClickListener(CarrierApplyRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = FragmentKt.findNavController(this.fragment);
        if (controller != null) {
            controller.navigate(R.id.action_carrierApplyRegisterFragment_to_carrierApplyLostVerifyCodeFragment, null, null);
        }
    }
}
