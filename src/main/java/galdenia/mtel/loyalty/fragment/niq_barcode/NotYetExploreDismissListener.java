/*
 * Whenever the dialog it is attached to is dismissed, clears the not-yet-explore fragment's Lottie
 * dialog reference through setLottieDialog(null).
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.DialogInterface;

public final class NotYetExploreDismissListener implements DialogInterface.OnDismissListener {
    public final NIQNotYetExploreFragment fragment;

    public NotYetExploreDismissListener(NIQNotYetExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setLottieDialog(null);
    }
}
