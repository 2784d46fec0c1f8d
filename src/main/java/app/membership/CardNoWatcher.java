/*
 * Watches the card number input of AddCardFragment. After each edit it calls refreshConfirmState,
 * so cardNo and the confirm button background track the text.
 */
package app.membership;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardNoWatcher implements TextWatcher {
    public final AddCardFragment fragment;

    public CardNoWatcher(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override public final void afterTextChanged(Editable s) {
        fragment.refreshConfirmState();
    }
}
