/*
 * Inflates dialog_buttons with no parent and binds its two buttons, two text views and a top view.
 * inflate searches the children in a fixed order and keeps the id of the current search, so a
 * missing view is reported by name. The result is never attached to anything.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

public final class DialogButtonsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View divider;

    public DialogButtonsBinding(@NonNull ConstraintLayout root, @NonNull Button positiveButton,
                                @NonNull Button negativeButton, @NonNull TextView titleText,
                                @NonNull TextView messageText, @NonNull View divider) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public static @NonNull DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container, so the layout attributes
        // on the layout's root tag are not applied.
        View rootView = inflater.inflate(R.layout.dialog_buttons, null, false);
        int id;
        missingId:
        {
            // Each id assignment comes right before its lookup, so after break missingId the id
            // left is the one that failed; for example, if only v_top is missing, the message
            // names v_top.
            id = R.id.notice_btn_cancel;
            // positiveButton is the view with id notice_btn_cancel, and negativeButton, found
            // next, is the one with id notice_btn_confirm.
            Button positiveButton = ViewBindings.findChildViewById(rootView, R.id.notice_btn_cancel);
            if (positiveButton != null) {
                id = R.id.notice_btn_confirm;
                Button negativeButton = ViewBindings.findChildViewById(rootView, R.id.notice_btn_confirm);
                if (negativeButton != null) {
                    id = R.id.dialog_buttons_text_view;
                    // dialog_buttons_text_view becomes titleText and dialog_buttons_text_view2
                    // becomes messageText, matching the constructor's argument order.
                    TextView textView = ViewBindings.findChildViewById(rootView, R.id.dialog_buttons_text_view);
                    if (textView != null) {
                        id = R.id.dialog_buttons_text_view2;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.dialog_buttons_text_view2);
                        if (textView2 != null) {
                            id = R.id.v_top;
                            // The v_top view is kept as divider.
                            View separator2 = ViewBindings.findChildViewById(rootView, R.id.v_top);
                            if (separator2 != null) {
                                return new DialogButtonsBinding((ConstraintLayout) rootView, positiveButton,
                                        negativeButton, textView, textView2, separator2);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
