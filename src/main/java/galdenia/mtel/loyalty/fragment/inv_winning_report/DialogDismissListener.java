/*
 * On dismissal, clears the fragment's reference to its current dialog.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final BaseInvWinningReportFragment fragment;

    public DialogDismissListener(BaseInvWinningReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Leaves activeDialog null so the fragment no longer points at a dialog that is already
        // closed.
        fragment.activeDialog = null;
    }
}
