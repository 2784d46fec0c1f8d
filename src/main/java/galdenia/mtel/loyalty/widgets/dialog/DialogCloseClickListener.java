/*
 * Close action for the journey cancel dialog: stores false for the journey coupon preference, runs
 * the cancel helper when one is set, then dismisses the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.HideDialogAction;
import galdenia.mtel.loyalty.method.api.AppPrefs;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final UserJourneyCancelDialogFragment dialog;

    public DialogCloseClickListener(UserJourneyCancelDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        UserJourneyCancelDialogFragment dialog = this.dialog;
        AppPrefs.setJourneyCouponShow(dialog.getContext(), false);
        HideDialogAction cancelHelper = dialog.cancelHelper;
        // With no helper set, only the preference write and the dismissal happen.
        if (cancelHelper != null) {
            cancelHelper.invoke();
        }
        dialog.dismiss();
    }
}
