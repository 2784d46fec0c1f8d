/*
 * Whenever the dialog it is attached to is dismissed, clears the not-yet-explore fragment's
 * message dialog reference through setMessageDialog(null).
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.DialogInterface;

public final class NotYetExploreCloseListener implements DialogInterface.OnDismissListener {
    public final NIQNotYetExploreFragment fragment;

    public NotYetExploreCloseListener(NIQNotYetExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setMessageDialog(null);
    }
}
