/*
 * Function1 that handles carrier API errors for the in-process carrier fragment. For a non-null
 * error it stores a new OTP expiry time in preferences and starts the resend timer. It then shows
 * a TwoButtonDialog with the error's message, choosing its buttons by the exception subtype. A
 * null value is ignored, and Unit is returned either way.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.CarrierApiErrorException;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InProcessErrorHandler implements Function1 {

    public final CarrierApplyInProcessFragment fragment;

    public InProcessErrorHandler(CarrierApplyInProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CarrierApiErrorException carrierApiErrorException = (CarrierApiErrorException) obj;
        if (carrierApiErrorException != null) {
            CarrierApplyInProcessFragment carrierApplyInProcessFragment = this.fragment;
            // The current time in milliseconds is passed as a string to expiryTimeMillis, and the
            // result is saved as the carrier OTP time. This happens first, then the resend timer
            // is started.
            AppPrefs.setCarrierOtpTime(carrierApplyInProcessFragment.getContext(), ExtensionKt.expiryTimeMillis(String.valueOf(new Date().getTime())));
            carrierApplyInProcessFragment.startResendTimer();
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(carrierApplyInProcessFragment.getContext());
            twoButtonDialog.setMessage(carrierApiErrorException.getMessage());
            // A MOF-busy error gets a single OK button whose EmptyActionDialog does nothing on
            // confirm.
            if (carrierApiErrorException instanceof CarrierApiErrorException.MOFBusyErrorException) {
                twoButtonDialog.setNegativeButton(carrierApplyInProcessFragment.getString(android.R.string.ok), new EmptyActionDialog());
            } else if (carrierApiErrorException instanceof CarrierApiErrorException.CarrierCodeAlreadyUsedException) {
                twoButtonDialog.setTitle(carrierApplyInProcessFragment.getString(R.string.carrier_code_already_used_title));
                twoButtonDialog.setCancelable(false);
                twoButtonDialog.setNegativeButton(carrierApplyInProcessFragment.getString(R.string.carrier_code_already_used_ok), new CarrierApplyInProcessDialogAction(carrierApplyInProcessFragment, twoButtonDialog));
                twoButtonDialog.setPositiveButton(carrierApplyInProcessFragment.getString(R.string.carrier_code_already_used_faq), new AutoUnbindFaqAction(twoButtonDialog));
            } else {
                // Every other carrier error gets an OK button bound to InProcessRefreshAction for
                // this fragment.
                twoButtonDialog.setNegativeButton(carrierApplyInProcessFragment.getString(android.R.string.ok), new InProcessRefreshAction(carrierApplyInProcessFragment));
            }
            twoButtonDialog.show();
        }
        return Unit.INSTANCE;
    }
}
