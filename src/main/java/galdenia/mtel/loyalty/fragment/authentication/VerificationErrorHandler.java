/*
 * Error callback shared by two screens and picked by action. For action 0 it serves the
 * verification screen: a non-null exception is logged as otpRequestFail or otpVerifyFail when it
 * is one of those two OTP exception types, shown in an error dialog, and then cleared from the
 * authentication view model. For any other action it serves the NIQ completion record screen,
 * showing the error dialog and asking the barcode view model to clear its errors. Null input is
 * ignored in both cases, and Unit is returned.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel;
import galdenia.mtel.loyalty.fragment.niq_barcode.NIQCompletionRecordFragment;
import galdenia.mtel.loyalty.fragment.niq_barcode.viewModel.NIQBarcodeViewModel;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.OAuthApiErrorException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerificationErrorHandler implements Function1 {
    public final int action;
    public final Fragment fragment;
    public final androidx.lifecycle.ViewModel viewModel;

    /**
     * fragment and viewModel must be the pair that action expects, since each case casts both.
     */
    public VerificationErrorHandler(Fragment fragment, androidx.lifecycle.ViewModel viewModel, int action) {
        this.action = action;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                VerificationFragment verificationFragment = (VerificationFragment) fragment;
                AuthenticationViewModel authViewModel = (AuthenticationViewModel) viewModel;
                Exception error = (Exception) obj;
                if (error != null) {
                    String event = null;
                    if (error instanceof OAuthApiErrorException.OTPOverLimitException) {
                        event = "otpRequestFail";
                    } else if (error instanceof OAuthApiErrorException.OTPVerifyFailedException) {
                        event = "otpVerifyFail";
                    }
                    if (event != null) {
                        authViewModel.logEvent(event);
                    }
                    ExtensionKt.handleErrorDialog(error, verificationFragment.getContext(), new DismissDialogAction());
                    // The error is cleared after the dialog opens so the same error is not handled
                    // again when the value is delivered again.
                    authViewModel.getErrorLiveData().setValue(null);
                }
                break;
            }
            default: {
                NIQCompletionRecordFragment niqFragment = (NIQCompletionRecordFragment) fragment;
                NIQBarcodeViewModel barcodeViewModel = (NIQBarcodeViewModel) viewModel;
                Exception e = (Exception) obj;
                if (e != null) {
                    ExtensionKt.handleErrorDialog(e, niqFragment.getContext(), new DismissDialogAction());
                    barcodeViewModel.clearErrors();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
