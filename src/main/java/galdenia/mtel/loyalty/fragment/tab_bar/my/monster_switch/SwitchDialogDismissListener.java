/*
 * Dismiss listener that clears MonsterSwitchFragment.feedDialog whenever that dialog closes,
 * whether by a button, back press or code, so the field never points to a closed dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import android.content.DialogInterface;

public final class SwitchDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MonsterSwitchFragment fragment;

    public SwitchDialogDismissListener(MonsterSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.feedDialog = null;
    }
}
