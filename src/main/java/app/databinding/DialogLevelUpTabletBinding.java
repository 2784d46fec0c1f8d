/*
 * Gives typed access to an icon, title and description under a ConstraintLayout root, whether that
 * root was inflated here from dialog_level_up_tablet or handed in by DialogLevelUpBinding as its
 * tablet_level container. Lookups search only beneath the given root, so views with the same IDs
 * elsewhere in an enclosing layout are not picked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout dialog_level_up_tablet, the tablet block included in dialog_level_up.
 */
public final class DialogLevelUpTabletBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivLevelUpIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    public DialogLevelUpTabletBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivLevelUpIcon,
            @NonNull TextView title,
            @NonNull TextView description) {
        this.root = root;
        this.ivLevelUpIcon = ivLevelUpIcon;
        this.title = title;
        this.description = description;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The only inflate overload here; attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static DialogLevelUpTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return this root, not the parent, so bind gets the right view.
        View root = inflater.inflate(R.layout.dialog_level_up_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLevelUpTabletBinding bind(@NonNull View rootView) {
        int id;
        // The order icon, title, description decides which ID the exception names when more than
        // one is missing.
        missingId:
        {
            id = R.id.iv_level_up_icon;
            ImageView v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.title;
            TextView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.description;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new DialogLevelUpTabletBinding((ConstraintLayout) rootView, v0, v1, v2);
        }
        // id still holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
