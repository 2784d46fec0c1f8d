/*
 * After each edit of a watched field, runs MembershipCardFragment's input validation again. Unlike
 * LengthCounterWatcher, it leaves the header counter untouched.
 */
package app.membership;

import android.text.Editable;
import android.text.TextWatcher;

public final class ValidationWatcher implements TextWatcher {
    public final MembershipCardFragment fragment;

    public ValidationWatcher(MembershipCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override public final void afterTextChanged(Editable s) {
        fragment.isInputValid();
    }
}
