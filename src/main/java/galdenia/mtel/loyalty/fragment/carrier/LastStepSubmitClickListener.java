/*
 * Submit listener for the last carrier-apply step. It reads the phone number, verification code
 * and carrier code fields from the binding and asks the view model to register the carrier with
 * the OTP.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.content.Context;
import android.view.View;

import app.databinding.CarrierApplyLastStepBinding;

public final class LastStepSubmitClickListener implements View.OnClickListener {

    public final CarrierApplyLastStepFragment fragment;

    public final CarrierApplyLastStepBinding binding;

    public LastStepSubmitClickListener(CarrierApplyLastStepFragment fragment, CarrierApplyLastStepBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        Context context = this.fragment.getContext();
        // A null context means the fragment is not attached, so no request is sent.
        if (context != null) {
            // The fields are passed as typed, without trimming. The last two arguments are always
            // an empty string and false.
            fragment.getViewModel().fetchRegisterCarrierWithOtp(context, binding.phoneNumberInput.getText().toString(),
                    binding.verifyCodeInput.getText().toString(),
                    binding.carrierCodeInput.getText().toString(),
                    "", false);
        }
    }
}
