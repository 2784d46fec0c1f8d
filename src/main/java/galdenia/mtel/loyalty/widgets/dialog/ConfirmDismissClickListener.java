/*
 * Click listener for MagicFruitDialog that calls onRetry on the dialog's
 * MonsterSwitchRefreshListener when one is set, then always dismisses the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchRefreshListener;

public final class ConfirmDismissClickListener implements View.OnClickListener {
        public final MagicFruitDialog dialog;

        public ConfirmDismissClickListener(MagicFruitDialog magicFruitDialog) {
            this.dialog = magicFruitDialog;
        }

        @Override
        public final void onClick(View view) {
            MagicFruitDialog magicFruitDialog = dialog;
            // The listener is fetched at click time; a null one only skips the retry, and the
            // dialog still closes.
            MonsterSwitchRefreshListener monsterSwitchRefreshListener = magicFruitDialog.getMonsterSwitchListener();
            if (monsterSwitchRefreshListener != null) {
                monsterSwitchRefreshListener.onRetry();
            }
            magicFruitDialog.dismiss();
        }
    }
