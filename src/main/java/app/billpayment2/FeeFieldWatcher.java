/*
 * Watches the bank name field of the fee screen and recolours its pay button after every edit;
 * only afterTextChanged does work, so each change triggers one refresh.
 */
package app.billpayment2;

import android.text.Editable;
import android.text.TextWatcher;

public final class FeeFieldWatcher implements TextWatcher {

    public final CreditCardFeeFragment owner;

    public FeeFieldWatcher(CreditCardFeeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        owner.updatePayButtonState();
    }

    @Override
    public final void beforeTextChanged(CharSequence sequenceValue, int startIndex, int length, int newLength) {
    }

    @Override
    public final void onTextChanged(CharSequence sequenceValue, int startIndex, int beforeLength, int afterLength) {
    }
}
