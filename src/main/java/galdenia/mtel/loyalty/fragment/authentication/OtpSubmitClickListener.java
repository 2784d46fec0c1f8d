/*
 * Joins the six one-digit fields of the verification code layout, in order, into one string and
 * submits it for OTP verification through the fragment's view model.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.text.Editable;
import android.view.View;

import app.databinding.VerificationCodeBinding;

public final class OtpSubmitClickListener implements View.OnClickListener {
    public final VerificationCodeBinding binding;
    public final VerificationFragment fragment;

    public OtpSubmitClickListener(VerificationCodeBinding binding, VerificationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Editable e1 = this.binding.digit1.getText();
        Editable e2 = this.binding.digit2.getText();
        Editable e3 = this.binding.digit3.getText();
        Editable e4 = this.binding.digit4.getText();
        Editable e5 = this.binding.digit5.getText();
        Editable e6 = this.binding.digit6.getText();
        // Concatenation turns each Editable into its text, so 1,2,3,4,5,6 gives "123456". An empty
        // field adds nothing, so a partial entry yields a shorter code, and a null Editable adds
        // the text "null".
        String code = "" + e1 + e2 + e3 + e4 + e5 + e6;
        fragment.getViewModel().verifyOtp(code);
    }
}
