/*
 * Watches the bank name field of the card payment screen and calls updatePayButtonState after each
 * edit, so picking a bank recolours the pay button; the other two callbacks do nothing.
 */
package app.billpayment2;

import android.text.Editable;
import android.text.TextWatcher;

public final class PaymentFieldWatcher implements TextWatcher {

    public final CreditCardPaymentFragment owner;

    public PaymentFieldWatcher(CreditCardPaymentFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        owner.updatePayButtonState();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
