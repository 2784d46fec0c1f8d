/*
 * Binds the mystery_category layout. After inflation, bind resolves a RecyclerView, two TextViews,
 * an ImageView and a plain View below the root. The root is cast to ConstraintLayout and stored
 * twice, as root and as rootLayout, so both fields refer to one object. A missing child stops bind
 * with a NullPointerException naming the first absent ID in lookup order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import galdenia.mtel.loyalty.R;

/**
 * View binding of layout mystery_category.
 */
public final class MysteryCategoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * The same object as root, so changes made through either field act on one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvBadges;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView expandIcon;

    /**
     * Held only as View, so methods of any subtype need a cast.
     */
    @NonNull
    public final View groupEmptyView;

    @NonNull
    public final TextView description;

    /**
     * Stores the views as given, with no checks. Bind passes the root for both root and
     * rootLayout.
     */
    public MysteryCategoryBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView rvBadges,
            @NonNull TextView title,
            @NonNull ImageView expandIcon,
            @NonNull View groupEmptyView,
            @NonNull TextView description) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.rvBadges = rvBadges;
        this.title = title;
        this.expandIcon = expandIcon;
        this.groupEmptyView = groupEmptyView;
        this.description = description;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MysteryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MysteryCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mystery_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MysteryCategoryBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried. For example, if rv_badges and title are found but
        // expand_icon is not, the message names expand_icon and the last two IDs are never
        // checked.
        int id;
        missingId:
        {
            // The layout's root carries root_layout, so rootLayout is the root itself.
            id = R.id.root_layout;
            // The cast runs before any child lookup. A root of another type throws
            // ClassCastException here rather than the NullPointerException below.
            ConstraintLayout v0 = (ConstraintLayout) rootView;
            if (v0 == null) {
                break missingId;
            }
            id = R.id.rv_badges;
            RecyclerView v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }
            id = R.id.title;
            TextView v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }
            id = R.id.expand_icon;
            ImageView v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }
            id = R.id.group_empty_view;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }
            id = R.id.description;
            TextView v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }
            // rootView is passed twice, once as root and once as rootLayout, so the two fields
            // hold the same instance.
            return new MysteryCategoryBinding((ConstraintLayout) rootView, v0, v1, v2, v3, v4, v5);
        }
        // Converts the ID left in id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
