/*
 * Keeps the add-card screen's carrier name counter and form state in step with the name field. On
 * every text change it writes the current length into the counter label and records on the
 * fragment whether the name is non-empty. It then asks the fragment to refresh its action button.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.databinding.FragmentAddCardBinding;
import galdenia.mtel.loyalty.R;

public final class AddCardCounterWatcher implements TextWatcher {
    public final FragmentAddCardBinding binding;
    public final AddNewCardFragment fragment;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AddCardCounterWatcher(FragmentAddCardBinding fragmentAddCardBinding, AddNewCardFragment addNewCardFragment) {
        this.binding = fragmentAddCardBinding;
        this.fragment = addNewCardFragment;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextView textView = this.binding.carrierNameCount;
        AddNewCardFragment addNewCardFragment = this.fragment;
        // Null and empty text are treated alike: both show a count of 0 and mark the name as
        // missing. Example: typing "ABC" formats the counter with 3 and sets the flag to true.
        if (charSequence != null && charSequence.length() != 0) {
            String string = addNewCardFragment.context.getString(R.string.add_card_name_counter, Integer.valueOf(charSequence.length()));
            textView.setText(string);
            this.fragment.setCarrierNameFilled(true);
        } else {
            String string2 = addNewCardFragment.context.getString(R.string.add_card_name_counter, 0);
            textView.setText(string2);
            this.fragment.setCarrierNameFilled(false);
        }
        // Runs after the flag is set in both branches, so clearing the field also refreshes the
        // button.
        AddNewCardFragment.updateButtonBackground(this.fragment);
    }
}
