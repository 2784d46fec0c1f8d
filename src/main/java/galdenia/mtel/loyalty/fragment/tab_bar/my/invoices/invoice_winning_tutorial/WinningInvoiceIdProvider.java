/*
 * Lazily produces one of two values by type. Type 0 reads the INV_ID long from the tutorial
 * dialog's arguments, with -1 when absent, and any other type computes a float offset from the
 * swipe-hint holder's display density.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial;

import kotlin.jvm.functions.Function0;

import app.explore.ui.SwipeHintViewHolder;

public final class WinningInvoiceIdProvider implements Function0 {
    public final int type;
    public final Object target;

    public WinningInvoiceIdProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Long.valueOf(((InvoiceWinningTutorialDialog) this.target).requireArguments().getLong("INV_ID", -1L));
            default:
                // Scales -6 by density; for example, density 2.0 gives -12.0.
                return Float.valueOf(-6 * ((SwipeHintViewHolder) this.target).getBinding().root.getResources().getDisplayMetrics().density);
        }
    }
}
