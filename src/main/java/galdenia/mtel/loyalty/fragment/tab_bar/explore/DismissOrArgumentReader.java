/*
 * Zero-argument callback with two behaviours, chosen by kind. Kind 0 dismisses a ConfirmDialog and
 * returns Unit, while any other kind returns the "INV_PERIOD" argument of an
 * InvoiceWinningTutorialDialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial.InvoiceWinningTutorialDialog;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrArgumentReader implements Function0 {
    public final int kind;
    public final Object target;

    public DismissOrArgumentReader(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ConfirmDialog) this.target).dismiss();
                return Unit.INSTANCE;
            default:
                // requireArguments throws IllegalStateException if the dialog has no arguments
                // bundle. A missing key returns the "" default rather than null.
                return ((InvoiceWinningTutorialDialog) this.target).requireArguments().getString("INV_PERIOD", "");
        }
    }
}
