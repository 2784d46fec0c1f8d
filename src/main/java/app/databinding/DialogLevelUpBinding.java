/*
 * Gives typed access to the level-up dialog's two buttons, icon, title and description, plus
 * nested bindings for two included sub-layouts. bind resolves the plain views first, then finds
 * the container views with IDs tablet_level and share_layout and binds each through its own class,
 * so the nested fields reach views inside those includes. inflate builds the tree from
 * R.layout.dialog_level_up and routes it through bind; a missing required view stops the process
 * with an exception instead of a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout dialog_level_up.
 */
public final class DialogLevelUpBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnNiq;

    @NonNull
    public final ImageView ivLevelUpIcon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    /**
     * Nested binding rooted at the view with ID tablet_level; its fields point at views beneath
     * that container.
     */
    @NonNull
    public final DialogLevelUpTabletBinding tabletLevel;

    /**
     * Nested binding built from the view with ID share_layout.
     */
    @NonNull
    public final LevelUpShareBinding shareLayout;

    public DialogLevelUpBinding(@NonNull ConstraintLayout root,
            @NonNull Button btnClose,
            @NonNull Button btnNiq,
            @NonNull ImageView ivLevelUpIcon,
            @NonNull TextView title,
            @NonNull TextView description,
            @NonNull DialogLevelUpTabletBinding tabletLevel,
            @NonNull LevelUpShareBinding shareLayout) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnNiq = btnNiq;
        this.ivLevelUpIcon = ivLevelUpIcon;
        this.title = title;
        this.description = description;
        this.tabletLevel = tabletLevel;
        this.shareLayout = shareLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the new root; with attachToParent true the parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.dialog_level_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLevelUpBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being searched, so a break from this block reports exactly the
        // first missing view.
        missingId:
        {
            id = R.id.btn_close;
            Button v0 = ViewBindings.findChildViewById(rootView, id);
            if (v0 == null) {
                break missingId;
            }
            id = R.id.btn_niq;
            Button v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.iv_level_up_icon;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.title;
            TextView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.description;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.tablet_level;
            // Kept as a plain View because only the nested binding needs its concrete type.
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // Binding the include right away means DialogLevelUpTabletBinding.bind can throw for a
            // view missing inside it before share_layout is looked up; it also requires this
            // container to be a ConstraintLayout.
            DialogLevelUpTabletBinding v5Binding = DialogLevelUpTabletBinding.bind(v5);
            id = R.id.share_layout;
            View v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }
            // LevelUpShareBinding.bind receives only the share_layout subtree.
            LevelUpShareBinding v6Binding = LevelUpShareBinding.bind(v6);
            // The root cast throws ClassCastException if dialog_level_up's root is not a
            // ConstraintLayout.
            return new DialogLevelUpBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5Binding, v6Binding);
        }
        // Reached only through a break; this path covers only the outer lookups, not failures
        // inside the nested bind calls.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
