/*
 * Clears the fragment's date picker reference by passing null to setDatePickerDialog each time the
 * dialog it listens to is dismissed, however the dismissal happened.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.content.DialogInterface;

public final class ProfileDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ProfilePageFragment fragment;

    public ProfileDialogDismissListener(ProfilePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setDatePickerDialog(null);
    }
}
