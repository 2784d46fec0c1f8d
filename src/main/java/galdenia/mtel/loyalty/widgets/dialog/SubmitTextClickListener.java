/*
 * Submit listener for UpperCaseInputDialog that passes the typed text to the dialog's
 * ResendInviteAction; it does not close the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.text.Editable;
import android.view.View;

import app.databinding.EditTextBinding;
import galdenia.mtel.loyalty.fragment.tab_bar.more.ResendInviteAction;

public final class SubmitTextClickListener implements View.OnClickListener {
    public final UpperCaseInputDialog dialog;
    public final EditTextBinding binding;

    public SubmitTextClickListener(UpperCaseInputDialog upperCaseInputDialog, EditTextBinding editTextBinding) {
        this.dialog = upperCaseInputDialog;
        this.binding = editTextBinding;
    }

    @Override
    public final void onClick(View view) {
        ResendInviteAction resendInviteAction = dialog.moreFragment;
        if (resendInviteAction != null) {
            Editable editable = this.binding.input.getText();
            // A null Editable is sent as an empty string, so the action never receives null.
            String obj = editable != null ? editable.toString() : null;
            if (obj == null) {
                obj = "";
            }
            // Without an action set on the dialog, the click is ignored.
            resendInviteAction.invoke(obj);
        }
    }
}
