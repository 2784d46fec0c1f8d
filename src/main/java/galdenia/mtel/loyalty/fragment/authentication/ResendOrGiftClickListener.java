/*
 * Click listener chosen by action: 0 requests a new OTP on the verification screen, reusing the
 * phone number and invite code stored in its view model with true as the third argument. Any other
 * value appends the digit 3 on a quick gift fragment.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.view.View;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.more.QuickGiftFragment;

public final class ResendOrGiftClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public ResendOrGiftClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                VerificationFragment fragment = (VerificationFragment) target;
                fragment.getViewModel().requestOtp(
                        fragment.getViewModel().phoneNumber, fragment.getViewModel().inviteCode, true);
                break;
            }
            default:
                ((QuickGiftFragment) target).appendDigit("3");
                break;
        }
    }
}
