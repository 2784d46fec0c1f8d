/*
 * Re-validates the birth date whenever the watched text changes, passing the fragment's currently
 * selected year, month and day to the authentication view model.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.text.Editable;
import android.text.TextWatcher;

import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel;

public final class PersonalInfoTextWatcher implements TextWatcher {
    public final PersonalInfoFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public PersonalInfoTextWatcher(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // All three parts are read on each change, not just the one edited, so the check always
        // sees the full current date.
        AuthenticationViewModel viewModel = fragment.getAuthViewModel();
        viewModel.validateBirthDate(
                fragment.getSelectedYear(),
                fragment.getSelectedMonth(),
                fragment.getSelectedDay());
    }
}
