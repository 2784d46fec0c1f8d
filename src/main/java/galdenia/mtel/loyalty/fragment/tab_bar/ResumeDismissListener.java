/*
 * When the resume dialog closes, it clears the fragment's resumeDialogShowing flag before
 * continuing the home flow.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.content.DialogInterface;

public final class ResumeDismissListener implements DialogInterface.OnDismissListener {

    public final NewHomeFragment fragment;

    public ResumeDismissListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        NewHomeFragment fragment = this.fragment;
        fragment.resumeDialogShowing = false;
        fragment.continueHomeFlow();
    }
}
