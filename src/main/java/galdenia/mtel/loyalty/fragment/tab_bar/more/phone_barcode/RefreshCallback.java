/*
 * No-argument callback that opens the carrier cards page on the fragment and returns Unit, as a
 * Kotlin function type expects.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCallback implements Function0 {
    public final PhoneBarcode3Fragment fragment;

    public RefreshCallback(PhoneBarcode3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.openCarrierCardsPage();
        return Unit.INSTANCE;
    }
}
