/*
 * Function0 that serves two actions, picked by kind: kind 0 routes the More fragment to the
 * destination built from code "G07" through NotificationRouter, and any other kind logs a
 * select-content event with two fixed labels and dismisses a ConfirmDialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;
import galdenia.mtel.loyalty.utils.NotificationRouter;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionFunction implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // target must match kind, since each branch casts it and a mismatch throws
                // ClassCastException.
                MoreV2Fragment moreV2Fragment = (MoreV2Fragment) this.target;
                // Navigation needs the router singleton to be set up first; otherwise this throws
                // IllegalStateException instead of returning Unit.
                if (NotificationRouter.instance != null) {
                    NotificationRouter.navigateFromFcmWithBundle(FcmDestinationFactory.create("G07"), moreV2Fragment.getContext(), null);
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("TransferUtil is not initialized, call init(context) first.");
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                // The event is logged before the dialog is dismissed.
                SelectContentLogger.logSelectContent("載具領獎教學", "因時間過早導致找不到發票");
                confirmDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
