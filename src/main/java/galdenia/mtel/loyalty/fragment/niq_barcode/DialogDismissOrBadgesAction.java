/*
 * Dismiss action chosen by kind: 0 casts target to ConfirmDialog, and any other value casts it to
 * NewBadgesDialogFragment, before dismissing it. Both paths return Unit.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.NewBadgesDialogFragment;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissOrBadgesAction implements Function0<Unit> {
    public final int kind;
    public final Object target;

    /**
     * target must be the type its kind expects, since invoke casts without checking.
     */
    public DialogDismissOrBadgesAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                ((ConfirmDialog) target).dismiss();
                return Unit.INSTANCE;
            default:
                ((NewBadgesDialogFragment) target).dismiss();
                return Unit.INSTANCE;
        }
    }
}
