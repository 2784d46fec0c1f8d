/*
 * Click listener with two actions. Kind 0 moves from the send-code page to the lost-verify-code
 * page, copying the last-step flag from the fragment's own arguments. Other kinds choose the first
 * number in a phone-number dialog and close it.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import bundle.BundleBuilder;

import galdenia.mtel.loyalty.R;
import kotlin.TuplesKt;

import galdenia.mtel.loyalty.widgets.dialog.PhoneNumberDialog;

public final class NavOrDismissClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public NavOrDismissClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CarrierApplySendCodeFragment carrierApplySendCodeFragment = (CarrierApplySendCodeFragment) obj;
                NavController controller = FragmentKt.findNavController(carrierApplySendCodeFragment);
                if (controller != null) {
                    Bundle arguments = carrierApplySendCodeFragment.getArguments();
                    // With no arguments bundle, the flag is passed as null rather than false. With
                    // a bundle, getBoolean gives false if the key is absent.
                    controller.navigate(R.id.action_carrierApplySendCodeFragment_to_carrierApplyLostVerifyCodeFragment, BundleBuilder.bundleOf(TuplesKt.to("is_carrier_register_last_step", arguments != null ? Boolean.valueOf(arguments.getBoolean("is_carrier_register_last_step")) : null)), null);
                    return;
                }
                return;
            default:
                PhoneNumberDialog phoneNumberDialog = (PhoneNumberDialog) obj;
                // selectedNumber already holds number1 by the time dismiss is called.
                phoneNumberDialog.selectedNumber = phoneNumberDialog.number1;
                phoneNumberDialog.dismiss();
                return;
        }
    }
}
