package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.PhoneNumberDialog;

/**
 * Kind 0 re-sends the OTP with null code text. Any other kind picks the dialog's second number,
 * mirroring NavOrDismissClickListener.
 */
public final class SendCodeOrDismissClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SendCodeOrDismissClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CarrierApplySendCodeFragment.sendOtp((CarrierApplySendCodeFragment) this.target, null, 1);
                break;
            default:
                PhoneNumberDialog phoneNumberDialog = (PhoneNumberDialog) this.target;
                phoneNumberDialog.selectedNumber = phoneNumberDialog.number2;
                phoneNumberDialog.dismiss();
                break;
        }
    }
}
