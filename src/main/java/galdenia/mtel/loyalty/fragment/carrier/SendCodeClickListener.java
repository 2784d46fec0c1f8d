/*
 * Click listener that reads the text typed in the send-code input field and passes it to sendOtp
 * with false. SendCodeOrDismissClickListener calls the same method with an empty string and true.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import app.databinding.CarrierApplySendCodeBinding;

public final class SendCodeClickListener implements View.OnClickListener {

    public final CarrierApplySendCodeFragment fragment;
    public final CarrierApplySendCodeBinding codeInput;

    public SendCodeClickListener(CarrierApplySendCodeFragment fragment, CarrierApplySendCodeBinding carrierApplySendCodeBinding) {
        this.fragment = fragment;
        this.codeInput = carrierApplySendCodeBinding;
    }

    @Override
    public final void onClick(View view) {
        // The text is read on each click, so sendOtp gets whatever the field holds at that moment,
        // including an empty string.
        String obj = this.codeInput.inputField.getText().toString();
        this.fragment.sendOtp(obj, false);
    }
}
