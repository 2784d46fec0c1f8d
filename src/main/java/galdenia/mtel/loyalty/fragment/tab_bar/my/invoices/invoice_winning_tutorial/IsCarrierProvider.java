/*
 * On each invocation, returns the IS_CARRIER boolean from the tutorial dialog's arguments boxed as
 * a Boolean, with false when the key is absent.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial;

import kotlin.jvm.functions.Function0;

public final class IsCarrierProvider implements Function0 {
    public final InvoiceWinningTutorialDialog dialog;

    public IsCarrierProvider(InvoiceWinningTutorialDialog invoiceWinningTutorialDialog) {
        this.dialog = invoiceWinningTutorialDialog;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.dialog.requireArguments().getBoolean("IS_CARRIER", false));
    }
}
