/*
 * Click handler for a MagicFruitDialog that asks the dialog's monster switch listener to retry and
 * then closes the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchRefreshListener;

public final class ConfirmClickListener6 implements View.OnClickListener {
    public final MagicFruitDialog owner;


    @Override
    public final void onClick(View view) {
        MagicFruitDialog dialog = this.owner;
        MonsterSwitchRefreshListener listener = dialog.getMonsterSwitchListener();
        if (listener != null) {
            listener.onRetry();
        }
        // The dialog is dismissed whether or not a listener was set, and only after onRetry has
        // returned.
        dialog.dismiss();
    }


    public ConfirmClickListener6(MagicFruitDialog magicFruitDialog) {
        this.owner = magicFruitDialog;
    }
}
