/*
 * Binds the edit_text layout. bind checks only the two buttons and the input field, whose ids
 * carry an edit_text_ prefix, and passes them to the constructor. The constructor then resolves
 * six more views itself with findViewById on the root, and getRoot returns that root
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * View binding of layout edit_text.
 */
public final class EditTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText input;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvContentLength;

    @NonNull
    public final View vLine;

    @NonNull
    public final ImageTextView itvErrorMsg;

    public EditTextBinding(@NonNull ConstraintLayout layoutView,
            @NonNull Button cancelButton,
            @NonNull Button submitButton,
            @NonNull EditText input) {
        // The first four fields come from bind's checked lookups; the rest are filled below from
        // the same root.
        this.root = layoutView;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.input = input;
        // These six fields come from findViewById, which returns null when no view in the tree has
        // the id. bind's missing-id check does not include these ids.
        this.etContent = layoutView.findViewById(R.id.et_content);
        this.tvTitle = layoutView.findViewById(R.id.tv_title);
        this.tvDescription = layoutView.findViewById(R.id.tvDescription);
        this.tvContentLength = layoutView.findViewById(R.id.tv_content_length);
        this.vLine = layoutView.findViewById(R.id.v_line);
        this.itvErrorMsg = layoutView.findViewById(R.id.itv_error_msg);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params, and bind receives
        // the layout's own root.
        View root = inflater.inflate(R.layout.edit_text, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its search, so after a break id names the first missing view,
        // checked in the order cancel button, submit button, input.
        missingId:
        {
            id = R.id.edit_text_cancel_button;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.edit_text_submit_button;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.edit_text_input;
            EditText v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new EditTextBinding((ConstraintLayout) rootView, v1, v2, v3);
        }
        // The numeric id is turned into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
