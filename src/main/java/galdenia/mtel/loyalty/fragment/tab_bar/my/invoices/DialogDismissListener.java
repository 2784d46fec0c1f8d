/*
 * When the dialog this listener is registered on is dismissed, the held description dialog is
 * dismissed as well.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.content.DialogInterface;

import galdenia.mtel.loyalty.widgets.dialog.DescriptionDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DescriptionDialog dialog;

    public DialogDismissListener(DescriptionDialog descriptionDialog) {
        this.dialog = descriptionDialog;
    }

    /**
     * The dialogInterface argument is ignored. Only the stored description dialog is dismissed.
     */
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }
}
