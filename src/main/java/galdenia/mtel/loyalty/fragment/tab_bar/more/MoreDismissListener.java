/*
 * Dismiss listener that clears the More fragment's loading dialog through setLoadingDialog(null)
 * whenever that dialog is dismissed, for any reason.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.content.DialogInterface;

public final class MoreDismissListener implements DialogInterface.OnDismissListener {
    public final MoreV2Fragment fragment;

    public MoreDismissListener(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setLoadingDialog(null);
    }
}
