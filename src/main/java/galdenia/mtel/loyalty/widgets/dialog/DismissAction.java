/*
 * Kotlin no-argument function that closes a GiftListDialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final GiftListDialog dialog;

    public DismissAction(GiftListDialog giftListDialog) {
        this.dialog = giftListDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        // Returns Unit.INSTANCE as a Kotlin Unit-returning lambda must.
        return Unit.INSTANCE;
    }
}
