/*
 * Click listener with two uses chosen by the mode. On the home fragment it clears the
 * upgrade-dialog flag, continues the home flow, runs onUpgradeConfirmed and clears the pending
 * upgrade action, in that order. On a FeedInvoiceDialog2 it only dismisses the dialog.
 * UpgradeDialogAction sets it in mode 0 as the max-grade dialog's close listener.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.FeedInvoiceDialog2;

public final class ModeClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ModeClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // mode 0 targets a NewHomeFragment, any other mode a FeedInvoiceDialog2
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                NewHomeFragment fragment = (NewHomeFragment) target;
                fragment.upgradeDialogShowing = false;
                fragment.continueHomeFlow();
                fragment.onUpgradeConfirmed();
                fragment.pendingUpgradeAction = null;
                break;
            }
            default: {
                FeedInvoiceDialog2 dialog = (FeedInvoiceDialog2) target;
                dialog.dismiss();
                break;
            }
        }
    }
}
