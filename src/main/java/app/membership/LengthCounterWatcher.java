/*
 * After every edit, writes the length over ten into MembershipCardFragment's header, for example
 * "7/10" for seven characters, and then runs its input validation again.
 */
package app.membership;

import android.text.Editable;
import android.text.TextWatcher;

public final class LengthCounterWatcher implements TextWatcher {
    public final MembershipCardFragment fragment;

    public LengthCounterWatcher(MembershipCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override public final void afterTextChanged(Editable s) {
        MembershipCardFragment f = fragment;
        String displayedString = s.toString();
        int length = displayedString.length();

        f.headerText.setText(length + "/10");
        f.isInputValid();
    }
}
