/*
 * Binds the view_edit_text layout, an input field with a title, a description, a length counter, a
 * divider view and an error indicator, to typed fields. inflate creates the tree from
 * view_edit_text and passes its root to bind. bind resolves six children in a fixed order and
 * throws with the name of the first one missing. Only a fully resolved set of children yields an
 * instance, so users can read every field without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of layout view_edit_text.
 */
public final class EditTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvContentLength;

    /**
     * Held as a plain View, so the layout may use any view type under v_line without breaking
     * bind.
     */
    @NonNull
    public final View vLine;

    /**
     * Typed with the app's own ImageTextView widget, so the view under itv_error_msg must be that
     * class or a subclass.
     */
    @NonNull
    public final ImageTextView itvErrorMsg;

    public EditTextBinding(@NonNull ConstraintLayout root,
            @NonNull EditText etContent,
            @NonNull TextView tvTitle,
            @NonNull TextView tvDescription,
            @NonNull TextView tvContentLength,
            @NonNull View vLine,
            @NonNull ImageTextView itvErrorMsg) {
        this.root = root;
        this.etContent = etContent;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvContentLength = tvContentLength;
        this.vLine = vLine;
        this.itvErrorMsg = itvErrorMsg;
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
        // The layout root is inflated unattached and returned to bind; when attachToParent is
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.view_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups share one exit: whichever returns null first leaves id on its own value for
        // the error message.
        missingId:
        {
            id = R.id.et_content;
            // The generic lookup result is checked against EditText at this assignment, so a view
            // of another class under et_content throws ClassCastException here rather than a
            // missing-id error.
            EditText v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // The id is tvDescription, in a different style from its neighbours, so the layout's
            // id must match that exact spelling.
            id = R.id.tvDescription;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.tv_content_length;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            // Fetched as View, so only its presence is checked, not its type.
            id = R.id.v_line;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.itv_error_msg;
            ImageTextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // The arguments must stay in constructor order; v1 to v3 are all TextViews, so a
            // mix-up among them would compile and misbind.
            return new EditTextBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
