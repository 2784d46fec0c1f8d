/*
 * Recomputes the confirm button's background after each edit of the field it watches.
 * PaymentDetailFragment attaches it to the bank name field, so picking a bank also refreshes the
 * button.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

public final class ButtonUpdateWatcher implements TextWatcher {
    public final PaymentDetailFragment fragment;

    public ButtonUpdateWatcher(PaymentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        fragment.updateConfirmButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
