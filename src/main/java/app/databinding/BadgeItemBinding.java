/*
 * Gives typed access to the badge_item layout. bind requires three children: an icon, a progress
 * bar and a name. It passes the root in twice, so root, rootView and layout all point at one
 * ConstraintLayout. Four more fields are filled by findViewById in the constructor and are outside
 * the checks that make bind throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout badge_item.
 */
public final class BadgeItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Same object as root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the second ConstraintLayout argument, which bind also sets to the root.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar bar;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView ivBadgeIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View container;

    public BadgeItemBinding(@NonNull ConstraintLayout layout,
            @NonNull ConstraintLayout layout2,
            @NonNull ImageView icon,
            @NonNull ProgressBar bar,
            @NonNull TextView name) {
        this.root = layout;
        this.rootView = layout;
        this.layout = layout2;
        this.icon = icon;
        this.bar = bar;
        this.name = name;
        // These four lookups search the root's tree at construction time; bind never requires
        // their ids, so a layout without them still binds.
        this.ivBadgeIcon = layout.findViewById(R.id.iv_badge_icon);
        this.tvName = layout.findViewById(R.id.tv_name);
        this.progressBar = layout.findViewById(R.id.progress_bar);
        this.container = layout.findViewById(R.id.container);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only this and the one-argument overload exist. The layout is inflated unattached so that the
     * returned root is the layout's own view; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Field names differ from the ids: item_badge_icon_view fills icon,
            // pg_badge_exp_progress fills bar, and item_badge_name_view fills name.
            id = R.id.item_badge_icon_view;
            ImageView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.pg_badge_exp_progress;
            ProgressBar v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.item_badge_name_view;
            TextView v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            return new BadgeItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, v2, v3, v4);
        }
        // id is the first lookup that failed; for example, it is R.id.pg_badge_exp_progress when
        // the icon exists but the bar does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
