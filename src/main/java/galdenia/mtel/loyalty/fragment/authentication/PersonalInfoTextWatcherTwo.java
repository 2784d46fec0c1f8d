/*
 * Keeps the birth date validated as the user types. After each edit of the watched field it hands
 * the fragment's current year, month and day selections to the authentication view model, which
 * performs the check.
 */
package galdenia.mtel.loyalty.fragment.authentication;

import android.text.Editable;
import android.text.TextWatcher;

import galdenia.mtel.loyalty.fragment.authentication.viewModel.AuthenticationViewModel;

public final class PersonalInfoTextWatcherTwo implements TextWatcher {
    public final PersonalInfoFragment fragment;

    public PersonalInfoTextWatcherTwo(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The fragment is read into a local once, but the three getters still run on each change,
        // so the values reflect the selection at that moment.
        PersonalInfoFragment personalInfoFragment = fragment;
        AuthenticationViewModel viewModel = personalInfoFragment.getAuthViewModel();
        viewModel.validateBirthDate(
                personalInfoFragment.getSelectedYear(),
                personalInfoFragment.getSelectedMonth(),
                personalInfoFragment.getSelectedDay());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }
}
