/*
 * Binds the dialog_single_button layout, a title, a body text and one button, to typed fields.
 * inflate creates the view tree and passes its root to bind. bind checks that each of the three
 * children exists before it builds the holder, and stops with an exception naming the first one
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout dialog_single_button.
 */
public final class DialogSingleButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * Typed as Button, so the view under btn_confirm must be a Button or a subclass of it, or the
     * typed lookup fails with ClassCastException.
     */
    @NonNull
    public final Button btnConfirm;

    public DialogSingleButtonBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvTitle,
            @NonNull TextView tvContent,
            @NonNull Button btnConfirm) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root that bind needs, while the parent,
        // if any, still supplies layout params; attachToParent true needs a non-null parent
        // because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_single_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSingleButtonBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and any null result jumps past the block with id left on the
        // failing entry.
        missingId:
        {
            id = R.id.tv_title;
            TextView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            // This id is tvContent, not snake case like the other two, so the layout must declare
            // exactly that name or bind throws.
            id = R.id.tvContent;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            Button v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // The cast comes after every lookup, so a root that is not a ConstraintLayout but
            // lacks a child reports the missing id first.
            return new DialogSingleButtonBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
