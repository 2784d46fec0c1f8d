/*
 * Watches the card name input of AddCardFragment. Each change writes the current length into the
 * counter text, and afterTextChanged then recomputes the confirm state.
 */
package app.membership;

import android.text.Editable;
import android.text.TextWatcher;
import galdenia.mtel.loyalty.R;

public final class CardNameWatcher implements TextWatcher {
    public final AddCardFragment fragment;

    public CardNameWatcher(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /**
     * For example, typing "abc" formats card_name_count with "3", and an empty field passes "0".
     */
    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        AddCardFragment f = fragment;
        if (s.length() == 0) {
            f.countText.setText(f.context.getString(R.string.card_name_count, "0"));
        } else {
            f.countText.setText(f.context.getString(R.string.card_name_count, Integer.toString(s.length())));
        }
    }

    @Override public final void afterTextChanged(Editable s) {
        fragment.refreshConfirmState();
    }
}
