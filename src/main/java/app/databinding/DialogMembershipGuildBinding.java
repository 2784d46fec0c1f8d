/*
 * Binds the membership guide dialog, whose only required child is the dismiss image; the root
 * layout serves as both root and dialogLayout. inflate builds the tree from
 * R.layout.dialog_membership_guild, and bind checks for the dismiss view before it casts the root.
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
 * View binding of layout dialog_membership_guild (the membership card guide dialog).
 */
public final class DialogMembershipGuildBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView dismissButton;

    /**
     * When built by bind, this is the same object as root.
     */
    @NonNull
    public final ConstraintLayout dialogLayout;

    /**
     * The parameters put dismissButton first, ahead of the two layouts, so positional callers must
     * follow this order rather than the field order.
     */
    public DialogMembershipGuildBinding(@NonNull ImageView dismissButton,
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout dialogLayout) {
        this.root = root;
        this.dismissButton = dismissButton;
        this.dialogLayout = dialogLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMembershipGuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the new root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_membership_guild, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMembershipGuildBinding bind(@NonNull View rootView) {
        // With only one required view, the check throws directly instead of using a labeled block.
        int id = R.id.dismiss_button;
        ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
        if (dismissButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout root = (ConstraintLayout) rootView;
        // The same root is passed for both layout parameters.
        return new DialogMembershipGuildBinding(dismissButton, root, root);
    }
}
