/*
 * When the dialog it listens to is dismissed, clears the main fragment's progressAnimator field so
 * it no longer refers to an animator.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.DialogInterface;

public final class MainFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final NIQBarcodeMainFragment fragment;

    public MainFragmentDismissListener(NIQBarcodeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.progressAnimator = null;
    }
}
