/*
 * Callback run with the OTP request result. A true Boolean logs otpRequestSuccess, navigates to
 * the verification destination and then clears the result, while null or false does nothing. It
 * always returns Unit, as a Kotlin Function1 must.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OtpSentHandler implements Function1 {
    public final AuthenticationViewModel viewModel;
    public final AuthenticationFragment fragment;

    public OtpSentHandler(AuthenticationViewModel viewModel, AuthenticationFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isSuccess = (Boolean) obj;
        if (isSuccess != null && isSuccess) {
            viewModel.logEvent("otpRequestSuccess");
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                    .navigate(R.id.verificationFragment, null, null);
            // Clearing the result to null stops the same success from triggering navigation again
            // when the value is delivered to another observer.
            viewModel.getOtpRequestResult().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
