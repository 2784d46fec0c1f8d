/*
 * Dismiss listener that passes null to the QR manual fragment's setDialog when its dialog closes,
 * dropping the fragment's reference to it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;

public final class ClearQrDialogListener implements DialogInterface.OnDismissListener {
    public final QrCodeManualFragment fragment;

    public ClearQrDialogListener(QrCodeManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setDialog(null);
    }
}
