/*
 * Handles the register button. It first stores registerFinished as false in the app's private
 * preferences, then asks the authentication view model to request an OTP with the phone and email
 * inputs. It passes false as the third argument, where the resend path passes true.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.content.Context;
import android.text.Editable;
import android.view.View;


import app.databinding.AuthenticationFormBinding;

import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel;

public final class RegisterButtonClickListener implements View.OnClickListener {
    public final AuthenticationFragment fragment;

    public RegisterButtonClickListener(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = fragment.getContext();
        // Without a context the flag write is skipped, but the OTP request still goes out.
        if (ctx != null) {
            ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("registerFinished", false).apply();
        }
        AuthenticationViewModel viewModel = fragment.viewModelDelegate.getValue();
        AuthenticationFormBinding form = fragment.binding;
        Editable phoneText = form != null ? form.phoneInput.getText() : null;
        // String.valueOf on a null binding or null text gives the string "null", not an empty
        // string.
        String phone = String.valueOf(phoneText);

        AuthenticationFormBinding form2 = fragment.binding;
        viewModel.requestOtp(phone, String.valueOf(form2 != null ? form2.emailInput.getText() : null), false);
    }
}
