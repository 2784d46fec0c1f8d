/*
 * Dialog button action that asks the fragment to request storage permission and then closes the
 * dialog.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissReportDialogAction implements Function0<Unit> {

    public final BaseInvWinningReportFragment fragment;
    public final ConfirmDialog dialog;

    public DismissReportDialogAction(BaseInvWinningReportFragment fragment,
                                     ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        // The permission request starts before dismiss, while the dialog is still showing.
        fragment.requestStoragePermission();
        dialog.dismiss();
        return Unit.INSTANCE;
    }

}
