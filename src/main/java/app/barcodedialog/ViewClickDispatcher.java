/*
 * One click listener class shared by three screens, with each instance bound to one target and one
 * action: cancelling the edit-text dialog, toggling a password field between shown and hidden, or
 * moving the onboarding dialog to its next page.
 */
package app.barcodedialog;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.os.BundleKt;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Set;

import kotlin.TuplesKt;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.views.ExploreOnboardingDialogFragment;
import galdenia.mtel.loyalty.method.common.CommonUtils;

/**
 * kind selects how target is cast: 0 for EditTextDialogFragment, 1 for TextInputLayout, anything else for
 * ExploreOnboardingDialogFragment. A mismatch throws ClassCastException.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object t = this.target;
        switch (this.kind) {
            case 0:  // cancel: report the click to the parent and dismiss
                EditTextDialogFragment dialog = (EditTextDialogFragment) t;
                Set<Integer> validMessageType = EditTextDialogFragment.Companion.getALLOWED_CODES();
                // The keyboard is hidden using the clicked view's window token, so it closes for
                // the window that holds the button.
                CommonUtils.hideKeyboard(dialog.getContext(), v.getWindowToken());
                // Sends ON_CANCEL_CLICK to the parent fragment manager with the dialog type under
                // DIALOG_TYPE, so a listener there can tell which dialog was cancelled; this
                // happens before dismiss.
                dialog.getParentFragmentManager().setFragmentResult("ON_CANCEL_CLICK", BundleKt.bundleOf(TuplesKt.to("DIALOG_TYPE", dialog.getDialogType())));
                dialog.dismiss();
                break;
            case 1:  // toggle password visibility, keeping the cursor position
                TextInputLayout inputLayout = (TextInputLayout) t;
                android.widget.EditText f = inputLayout.getEditText();
                if (f != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // restored afterwards, so the cursor stays where it was.
                    int selEnd = f.getSelectionEnd();
                    // A password transformation means the text is hidden, so it is removed to show
                    // the text; any other state, including none, switches to hidden.
                    if (f != null && f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        f.setTransformationMethod(null);
                    } else {
                        f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and in that case no
                    // selection is restored.
                    if (selEnd >= 0) {
                        f.setSelection(selEnd);
                    }
                    // Refreshes the end icon so its drawable state matches the new visibility.
                    inputLayout.refreshEndIconDrawableState();
                }
                break;
            // Any kind other than 0 or 1 advances the onboarding dialog.
            default:
                ((ExploreOnboardingDialogFragment) t).goToNextPage();
        }
    }
}
