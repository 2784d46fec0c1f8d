/*
 * Dialog action whose confirmation shows the owning MonsterGuessFragment's betDialog, which must
 * be set by then.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class ShowDialogAction extends ActionClickListener {
    public final MonsterGuessFragment owner;

    public ShowDialogAction(MonsterGuessFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirmed() {
        owner.betDialog.show();
    }
}
