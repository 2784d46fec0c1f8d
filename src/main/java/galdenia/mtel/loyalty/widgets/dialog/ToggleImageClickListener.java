/*
 * Makes the dismiss button a two-step control: the first tap swaps its image and marks the dialog
 * confirmed, and any later tap dismisses the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import galdenia.mtel.loyalty.R;

public final class ToggleImageClickListener implements View.OnClickListener {
    public final FragmentHostDialog dialog;
    public final app.databinding.DialogMembershipGuildBinding view;

    public ToggleImageClickListener(FragmentHostDialog fragmentHostDialog, app.databinding.DialogMembershipGuildBinding view) {
        this.dialog = fragmentHostDialog;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        FragmentHostDialog dialog = this.dialog;
        if (!dialog.confirmed) {
            Context context = dialog.activity;
            // With no activity the image stays the same, yet confirmed is still set, so the next
            // tap still closes the dialog.
            if (context != null) {
                this.view.dismissButton.setImageDrawable(context.getDrawable(R.drawable.pic_membership_intro_2));
            }
            dialog.confirmed = true;
            return;
        }
        dialog.dismiss();
    }
}
