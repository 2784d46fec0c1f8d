/*
 * Dismiss listener that sets the fragment's isNicknameDialogShowing flag back to false, so the
 * flag is cleared however the dialog closes: by a button, back press or code.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch;

import android.content.DialogInterface;

public final class SwitchLoadingResetListener implements DialogInterface.OnDismissListener {
    public final MonsterSwitchFragment fragment;

    public SwitchLoadingResetListener(MonsterSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.isNicknameDialogShowing = false;
    }
}
