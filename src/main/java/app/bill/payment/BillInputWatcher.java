/*
 * Forwards edits of a plain EditText to TransferFragment: after each change the host recomputes
 * the confirm button style through refreshConfirmState, and the other two TextWatcher hooks do
 * nothing.
 */
package app.bill.payment;

import android.text.Editable;
import android.text.TextWatcher;

public final class BillInputWatcher implements TextWatcher {
    public final TransferFragment host;

    public BillInputWatcher(TransferFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        host.refreshConfirmState();
    }
}
