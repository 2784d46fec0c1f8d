/*
 * Back-press handler for AddCardFragment. It is enabled from construction and replaces the default
 * back navigation with the fragment's discard-changes dialog.
 */
package app.membership;

import androidx.activity.OnBackPressedCallback;

public final class DiscardConfirmCallback extends OnBackPressedCallback {
    public final AddCardFragment fragment;

    public DiscardConfirmCallback(AddCardFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.onCloseRequested();
    }
}
