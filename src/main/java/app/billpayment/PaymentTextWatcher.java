/*
 * TextWatcher on BankTransferFragment's bank-name field that calls updateSubmitState after every
 * edit. The button therefore follows the field whether text is typed or set by onBankSelected, and
 * the other two callbacks do nothing.
 */
package app.billpayment;

import android.text.Editable;
import android.text.TextWatcher;

public final class PaymentTextWatcher implements TextWatcher {
    public final BankTransferFragment host;

    public PaymentTextWatcher(BankTransferFragment host) {
        this.host = host;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        host.updateSubmitState();
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
    }
}
