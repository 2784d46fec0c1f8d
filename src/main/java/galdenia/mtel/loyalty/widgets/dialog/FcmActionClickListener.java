package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;

/**
 * Turns off the user journey coupon, opens the carrier destination, then dismisses the dialog.
 */
public final class FcmActionClickListener implements View.OnClickListener {
    public final UserJourneyCancelDialogFragment dialog;

    public FcmActionClickListener(UserJourneyCancelDialogFragment userJourneyCancelDialogFragment) {
        this.dialog = userJourneyCancelDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        UserJourneyCancelDialogFragment userJourneyCancelDialogFragment = this.dialog;
        AppPrefs.setJourneyCouponShow(userJourneyCancelDialogFragment.getContext(), false);
        FcmDestination fcmDestination = new FcmDestination();
        // The destination's page number and action id are fixed values.
        fcmDestination.setPage_no("F11-2");
        fcmDestination.setAct_id(26);
        // The destination is opened with 1 as the event argument.
        AppPrefs.openFcmDestination(userJourneyCancelDialogFragment.getContext(), 1, fcmDestination);
        userJourneyCancelDialogFragment.dismiss();
    }
}
