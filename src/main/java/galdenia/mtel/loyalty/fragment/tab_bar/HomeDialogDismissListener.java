/*
 * Dismiss listener that reports every dismissal to the home view model through dismissDialog,
 * whatever closed the dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.DialogInterface;

public final class HomeDialogDismissListener implements DialogInterface.OnDismissListener {

    public final NewHomeFragment fragment;

    public HomeDialogDismissListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.getHomeViewModel().dismissDialog();
    }
}
