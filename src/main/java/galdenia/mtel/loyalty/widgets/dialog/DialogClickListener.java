/*
 * Closes a dialog on click: kind 0 first clears the PhoneNumberDialog's selected number, and any
 * other kind casts the target to AnimationDialog, so a mismatched target throws
 * ClassCastException.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseDialog target;

    public DialogClickListener(BaseDialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                ((AnimationDialog) target).dismiss();
                break;
            case 0:
                PhoneNumberDialog phoneNumberDialog = (PhoneNumberDialog) target;
                phoneNumberDialog.selectedNumber = "";
                phoneNumberDialog.dismiss();
                break;
        }
    }
}
