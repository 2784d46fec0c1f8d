/*
 * Confirm action for the error dialog on the last carrier-apply step, choosing its reaction by the
 * error's type. A MOF-busy error does nothing. A repeat-carrier error returns to the register
 * screen and clears the stored API error. An OTP-not-yet error stores a fresh OTP expiry time and
 * then moves the fragment on to its next step. Any other error type falls through every branch, so
 * confirming does nothing.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import androidx.navigation.NavController;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public final class LastStepErrorAction extends ClickAction {

    @NotNull
    public final CarrierApiErrorException error;

    @NotNull
    public final TwoButtonDialog dialog;

    @NotNull
    public final CarrierApplyLastStepFragment fragment;

    public LastStepErrorAction(@NotNull CarrierApiErrorException error, @NotNull CarrierApplyLastStepFragment fragment, @NotNull TwoButtonDialog dialog) {
        this.error = error;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirmed() {
        if (this.error instanceof CarrierApiErrorException.MOFBusyErrorException) {
            // nothing to do for this error
        } else if (this.error instanceof CarrierApiErrorException.CarrierRepeatErrorException) {
            CarrierApplyLastStepFragment fragment = this.fragment;
            // findNavController is looked up from the fragment, and navigation is skipped if no
            // controller comes back.
            NavController nav = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            if (nav != null) {
                nav.navigate(R.id.carrierApplyRegisterFragment, null, null);
            }
            // The error is cleared even when navigation is skipped, so the same error is not kept
            // for redisplay.
            fragment.getViewModel().clearApiError();
        } else if (this.error instanceof CarrierApiErrorException.CarrierOtpNotYetErrorException) {
            // The current time in milliseconds is turned into a string and passed to
            // expiryTimeMillis, and that result is saved as the carrier OTP time through the
            // dialog's context.
            AppPrefs.setCarrierOtpTime(this.dialog.getContext(), ExtensionKt.expiryTimeMillis(String.valueOf(new Date().getTime())));
            // The expiry is saved before navigateNext, so the next step can already read the new
            // OTP time.
            fragment.navigateNext();
        }
    }
}
