/*
 * Confirm button listener for UpgradeInfoDialog: runs the dialog's upgrade action, then closes it.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.UpgradeDialogAction;

public final class ConfirmClickListener2 implements View.OnClickListener {
    public final UpgradeInfoDialog dialog;

    public ConfirmClickListener2(UpgradeInfoDialog upgradeInfoDialog) {
        this.dialog = upgradeInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        UpgradeDialogAction upgradeDialogAction = this.dialog.tabBarHelper;
        // With no action set, the button only closes the dialog.
        if (upgradeDialogAction != null) {
            upgradeDialogAction.invoke();
        }

        this.dialog.dismiss();
    }
}
