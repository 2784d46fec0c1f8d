/*
 * Runs the same birth-date check as the other personal info watchers. After any text change it
 * reads the fragment's selected year, month and day and passes them to the authentication view
 * model for validation.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.text.Editable;
import android.text.TextWatcher;

import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel;

public final class PersonalInfoTextWatcherThree implements TextWatcher {
    public final PersonalInfoFragment f;

    public PersonalInfoTextWatcherThree(PersonalInfoFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AuthenticationViewModel viewModel = f.getAuthViewModel();
        viewModel.validateBirthDate(
                this.f.getSelectedYear(),
                this.f.getSelectedMonth(),
                this.f.getSelectedDay());
    }

    /**
     * Nothing happens before or during the change, so validation only ever sees the finished text.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
}
