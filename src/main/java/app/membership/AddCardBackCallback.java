/*
 * Back-press handler for MembershipCardFragment. It is enabled from construction and sends every
 * back press to the fragment's close request instead of the default back navigation.
 */
package app.membership;

import androidx.activity.OnBackPressedCallback;

public final class AddCardBackCallback extends OnBackPressedCallback {
    public final MembershipCardFragment fragment;

    public AddCardBackCallback(MembershipCardFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.onCloseRequested();
    }
}
