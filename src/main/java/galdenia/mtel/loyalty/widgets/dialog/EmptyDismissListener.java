/*
 * Dismiss listener whose callback does nothing, so closing the dialog triggers no extra work.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
