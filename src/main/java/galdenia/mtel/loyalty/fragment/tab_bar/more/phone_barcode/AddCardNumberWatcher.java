/*
 * Tracks whether the card number field on the add-card screen holds any text. On each change it
 * reports this to the fragment's card-number-filled flag and then refreshes the fragment's button.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.text.Editable;
import android.text.TextWatcher;

public final class AddCardNumberWatcher implements TextWatcher {
    public final AddNewCardFragment fragment;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AddCardNumberWatcher(AddNewCardFragment addNewCardFragment) {
        this.fragment = addNewCardFragment;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // A null or zero-length sequence counts as not filled, while a single character already
        // counts as filled.
        this.fragment.setCardNumberFilled((charSequence == null || charSequence.length() == 0) ? false : true);
        AddNewCardFragment.updateButtonBackground(this.fragment);
    }
}
