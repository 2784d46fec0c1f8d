/*
 * Gives typed access to the two icon views of the inflated dialog layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind, which finds every required child and either returns a complete instance or throws for the
 * first child it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout dialog.
 */
public final class DialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView dialogRightIcon;

    @NonNull
    public final ImageView dialogLeftIcon;

    public DialogBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView dialogRightIcon,
            @NonNull ImageView dialogLeftIcon) {
        this.root = root;
        this.dialogRightIcon = dialogRightIcon;
        this.dialogLeftIcon = dialogLeftIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the new root rather than the parent, while a
        // non-null parent still supplies layout params; attaching is done by hand, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this labeled block
        // leaves id holding the first ID not found, and no later lookups run.
        missingId:
        {
            id = R.id.dialog_right_icon;
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.dialog_left_icon;
            ImageView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogBinding((ConstraintLayout) rootView, v0, v1);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
