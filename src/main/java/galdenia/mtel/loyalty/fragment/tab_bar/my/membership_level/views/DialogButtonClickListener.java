/*
 * Click handler shared by two dialogs and picked by type. Type 0 closes a MembershipDialog and
 * then runs its dismiss callback, and any other type opens the claim-winnings FAQ from a
 * WinningDialog. The stored dialog must be the class its type expects, or the cast throws
 * ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.more.SyncMembershipStateAction;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.dialog.BaseDialog;
import galdenia.mtel.loyalty.widgets.dialog.WinningDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final BaseDialog dialog;

    public DialogButtonClickListener(BaseDialog baseDialog, int i) {
        this.type = i;
        this.dialog = baseDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MembershipDialog membershipDialog = (MembershipDialog) this.dialog;
                // Dismissal comes first, so the callback runs after the dialog is closed; a null
                // callback simply ends the click.
                membershipDialog.dismiss();
                SyncMembershipStateAction syncMembershipStateAction = membershipDialog.dismissCallback;
                if (syncMembershipStateAction != null) {
                    syncMembershipStateAction.invoke();
                    return;
                }
                return;
            default:
                WinningDialog winningDialog = (WinningDialog) this.dialog;
                // The FAQ opens only while the dialog's context reports a live activity; otherwise
                // the click does nothing.
                if (ExtensionKt.isActivityAlive(winningDialog.getContext())) {
                    PageLauncher.openFaq(winningDialog.getContext(), FaqAccessType.FreshDesk.HOW_TO_CLAIM_WINNING);
                    return;
                }
                return;
        }
    }
}
